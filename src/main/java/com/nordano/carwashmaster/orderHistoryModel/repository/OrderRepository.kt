/*
 * Forwards the order list, order details and order update requests straight to the shared Retrofit
 * api and returns each raw Response, so every caller must check isSuccessful and a possibly null
 * body itself. The list call sends a list of params objects, while the other two send string maps.
 */
package com.nordano.carwashmaster.orderHistoryModel.repository

import com.nordano.carwashmaster.bookindetails.modelclass.OrderDetailsRes
import com.nordano.carwashmaster.bookindetails.modelclass.OrderListParams
import com.nordano.carwashmaster.bookindetails.modelclass.OrderListRes
import com.nordano.carwashmaster.bookindetails.modelclass.OrderUpdateRes
import com.nordano.carwashmaster.extra.RetrofitInstance
import retrofit2.Response

object OrderRepository {

    suspend fun getOrderList(paramList: List<OrderListParams> ): Response<List<OrderListRes>> {
        return RetrofitInstance.api.orderListGet(paramList )
    }

    suspend fun getOrderDetails(params : Map<String , String> ): Response<OrderDetailsRes> {
        return RetrofitInstance.api.orderDetailsGet(params )
    }

    suspend fun sendOrderUpdateDetails(params : Map<String , String> ): Response<OrderUpdateRes> {
        return RetrofitInstance.api.orderUpdate(params )
    }

}
