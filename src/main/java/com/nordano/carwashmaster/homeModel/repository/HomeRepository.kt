/*
 * Forwards dashboard requests straight to the shared Retrofit API and hands back its reply.
 */
package com.nordano.carwashmaster.homeModel.repository

import com.nordano.carwashmaster.extra.RetrofitInstance
import com.nordano.carwashmaster.homeModel.modelClass.DashboardModelRes
import retrofit2.Response

object HomeRepository {

    /**
     * Must be called from a coroutine; non-2xx replies come back inside the Response rather than
     * as exceptions.
     */
    suspend fun dashboardData(params:Map<String,String>):Response<DashboardModelRes>{
        return RetrofitInstance.api.dashboardDataGet(params)
    }

}
