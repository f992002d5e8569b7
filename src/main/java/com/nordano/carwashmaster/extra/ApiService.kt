package com.nordano.carwashmaster.extra

import com.nordano.carwashmaster.approvalModel.modelClass.ApprovalModelRes
import com.nordano.carwashmaster.bookindetails.modelclass.OrderDetailsRes
import com.nordano.carwashmaster.bookindetails.modelclass.OrderListParams
import com.nordano.carwashmaster.bookindetails.modelclass.OrderListRes
import com.nordano.carwashmaster.bookindetails.modelclass.OrderUpdateRes
import com.nordano.carwashmaster.homeModel.modelClass.DashboardModelRes
import com.nordano.carwashmaster.loginmodel.modelclass.LoginDataModelRes
import com.nordano.carwashmaster.registrationmodel.modelclass.RegGetData
import com.nordano.carwashmaster.registrationmodel.modelclass.RegSendData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    @POST("svp_login")
    suspend fun loginCheck(@Body params: Map<String, String>): Response<LoginDataModelRes>

    @POST("svp_registration")
    suspend fun registrationApply(@Body list: List<RegSendData>): Response<List<RegGetData>>

    @POST("svp_approval")
    suspend fun getApprovalServiceProvider(@Body params: Map<String, String>): Response<ApprovalModelRes>

    @POST("svp_dashboard")
    suspend fun dashboardDataGet(@Body params: Map<String, String>): Response<DashboardModelRes>

    @POST("svp_order_list")
    suspend fun orderListGet(@Body list: List<OrderListParams>): Response<List<OrderListRes>>

    @POST("svp_order_details")
    suspend fun orderDetailsGet(@Body params: Map<String, String>): Response<OrderDetailsRes>

    @POST("svp_order_update")
    suspend fun orderUpdate(@Body params: Map<String, String>): Response<OrderUpdateRes>
}
