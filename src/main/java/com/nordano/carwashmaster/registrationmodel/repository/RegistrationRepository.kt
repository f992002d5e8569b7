package com.nordano.carwashmaster.registrationmodel.repository

import com.nordano.carwashmaster.extra.RetrofitInstance
import com.nordano.carwashmaster.registrationmodel.modelclass.RegGetData
import com.nordano.carwashmaster.registrationmodel.modelclass.RegSendData
import retrofit2.Response

object RegistrationRepository {
    //API Calling
    suspend fun callRegistrationApply(list: List<RegSendData>): Response<List<RegGetData>> {
        return RetrofitInstance.api.registrationApply(list)
    }
}
