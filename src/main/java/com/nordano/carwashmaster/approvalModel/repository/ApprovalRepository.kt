/*
 * Exposes one suspend call that passes the approval parameters straight to the shared Retrofit API
 * client.
 */
package com.nordano.carwashmaster.approvalModel.repository

import com.nordano.carwashmaster.approvalModel.modelClass.ApprovalModelRes
import com.nordano.carwashmaster.extra.RetrofitInstance
import retrofit2.Response

object ApprovalRepository {

    /**
     * The raw Response is returned unchecked, so callers must check isSuccessful and handle a null
     * body.
     */
    suspend fun approvalServiceProvider(params: Map<String, String>): Response<ApprovalModelRes> =
        RetrofitInstance.api.getApprovalServiceProvider(params)
}
