/*
 * Fetches a user's order list, fetches one order's details and sends an order's schedule update,
 * then publishes each result for observers. Each request method sets the loading flag, builds its
 * parameters and calls OrderRepository inside viewModelScope. It then writes the response body, or
 * null, into its own MutableLiveData, which the getter methods hand out as read-only LiveData. A
 * null value covers a non-200 reply, a caught IOException and, for the list, an empty body, so
 * observers must check for null.
 */
package com.nordano.carwashmaster.orderHistoryModel.model

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nordano.carwashmaster.bookindetails.modelclass.OrderDetailsRes
import com.nordano.carwashmaster.bookindetails.modelclass.OrderListParams
import com.nordano.carwashmaster.bookindetails.modelclass.OrderListRes
import com.nordano.carwashmaster.bookindetails.modelclass.OrderUpdateRes
import com.nordano.carwashmaster.orderHistoryModel.repository.OrderRepository
import java.io.IOException
import kotlinx.coroutines.launch

class OrderViewModelMaster (application: Application) : AndroidViewModel(application) {

   /**
    * The getters return these same instances typed as LiveData, so replacing a field after
    * observers attach leaves them watching the old object.
    */
   var orderListData = MutableLiveData<List<OrderListRes>>()
   var orderDetailsData = MutableLiveData<OrderDetailsRes>()
   var orderUpdateData = MutableLiveData<OrderUpdateRes>()




    /**
     * Every request sets this to true before launching, and every handled outcome sets it back to
     * false. Because it is written through value, the request methods must be called on the main
     * thread.
     */
    var _isLoading = MutableLiveData<Boolean>()

    fun getOrderListDataResponse(): LiveData<List<OrderListRes>> {
        return orderListData
    }

    fun getOrderDetailsDataResponse(): LiveData<OrderDetailsRes> {
        return orderDetailsData
    }
    fun getOrderUpdateDataResponse(): LiveData<OrderUpdateRes> {
        return orderUpdateData
    }


    fun isLoading(): LiveData<Boolean> {
        return _isLoading
    }

    fun getOrderList(userId: String) {
        _isLoading.value = true
        val bookListParams = OrderListParams(userId)
        Log.d("OrderViewModelMaster","Order list request "+bookListParams)

        viewModelScope.launch {
            try {
                val response = OrderRepository.getOrderList(listOf(bookListParams))
                // Only exactly 200 counts as success. A 201 or 204 takes the else branch and
                // publishes null.
                if (response.code() == 200) {
                    _isLoading.value = false
                    val orderList = response.body()
                    // A null body and an empty list are both turned into null, so "no orders"
                    // reaches observers the same way as a failed request.
                    if (orderList.isNullOrEmpty()) {

                        orderListData.value = null
                    } else {
                        // The whole list is posted at once, so an observer that becomes active
                        // later still gets every order.
                        orderListData.value = orderList
                    }

                } else {
                    _isLoading.value = false
                    orderListData.value = null
                }
            } catch (e: IOException) {
                _isLoading.value = false
                orderListData.value = null
                // Only the stack trace is printed. Observers learn of the failure only through the
                // null value, with no error detail.
                e.printStackTrace()
            }
        }
    }

    fun getOrderDetails(svpId: String, userId: String,orderId: String) {
        _isLoading.value = true
        val params = HashMap<String, String>()
        params["svp_id"] = svpId
        params["user_id"] = userId
        params["order_id"] = orderId
        Log.d("OrderViewModelMaster","Order details request "+params)
        viewModelScope.launch {
            try {
                val orderDetails = OrderRepository.getOrderDetails(params)
                if (orderDetails.code() == 200) {
                    _isLoading.value = false
                    // On a 200 with no body, body() gives null, and that null is published just as
                    // a failure would be.
                    val bookDetailsResponse = orderDetails.body()
                    orderDetailsData.value = bookDetailsResponse
                } else {
                    _isLoading.value = false
                    orderDetailsData.value = null
                }
            } catch (e: IOException) {
                _isLoading.value = false
                orderDetailsData.value = null
                e.printStackTrace()
            }
        }
    }

    fun sendOrderUpdateDetails(ordSchdId: String?,orderId: String?, userId: String?, schdlDate: String?,
                                     schdlDays: String?, slotTime: String?) {
        _isLoading.value = true
        val params = HashMap<String, String>()
        // Calling toString on a null String? yields the text "null". So a missing ordSchdId is
        // sent to the server as the four-letter value null rather than left out.
        params["ord_schd_id"] = ordSchdId.toString()
        params["order_id"] = orderId.toString()
        params["user_id"] = userId.toString()
        params["schdl_date"] = schdlDate.toString()
        params["schdl_days"] = schdlDays.toString()
        params["slot_time"] = slotTime.toString()

        // Only IOException is caught below. Any other exception thrown by the repository call
        // leaves the loading flag at true.
        viewModelScope.launch {
            try {
                val updateDetails = OrderRepository.sendOrderUpdateDetails(params)
                if (updateDetails.code() == 200) {
                    _isLoading.value = false
                    val updateResponse = updateDetails.body()
                    orderUpdateData.value = updateResponse
                } else {
                    _isLoading.value = false
                    orderUpdateData.value = null
                }
            } catch (e: IOException) {
                _isLoading.value = false
                orderUpdateData.value = null
                e.printStackTrace()
            }
        }
    }

}
