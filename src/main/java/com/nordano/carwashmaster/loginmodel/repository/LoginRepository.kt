/*
 * Suspends while passing the login parameters to the shared Retrofit API's loginCheck call, and
 * returns its raw HTTP response unchanged.
 */
package com.nordano.carwashmaster.loginmodel.repository

import com.nordano.carwashmaster.extra.RetrofitInstance
import com.nordano.carwashmaster.loginmodel.modelclass.LoginDataModelRes
import retrofit2.Response

object LoginRepository {
    //API Calling
    suspend fun callLoginApply(params: Map<String, String>): Response<LoginDataModelRes> {
        return RetrofitInstance.api.loginCheck(params)
    }
}
