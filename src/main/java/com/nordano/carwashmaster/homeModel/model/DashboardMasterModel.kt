/*
 * Fetches dashboard data from HomeRepository for one svp_id and publishes it through LiveData.
 * getDashboardDataRequest marks loading as true at once, then runs the call in viewModelScope,
 * which is cancelled when the model is cleared. When the call finishes, loading goes back to false
 * and dashboardData receives either the body or null. Observers tell a failure apart from success
 * only by that null.
 */
package com.nordano.carwashmaster.homeModel.model

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nordano.carwashmaster.homeModel.modelClass.DashboardModelRes
import com.nordano.carwashmaster.homeModel.repository.HomeRepository
import kotlinx.coroutines.launch
import java.io.IOException

class DashboardMasterModel(application: Application) : AndroidViewModel(application) {

    var dashboardData: MutableLiveData<DashboardModelRes> = MutableLiveData()
    val dashboardDataResponse: MutableLiveData<DashboardModelRes>
        get() = dashboardData

    var _isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    fun getDashboardDataRequest(svpId:String) {
        // Setting value directly requires the main thread, so this method must be called from it.
        _isLoading.value = true
        val params= HashMap<String,String>()
        params["svp_id"] =svpId
        Log.d("DashboardMasterModel","Request "+ params)
        // viewModelScope runs on the main dispatcher, which is why the value setters inside the
        // coroutine are allowed.
        viewModelScope.launch {
            try {
                val dashboardResponse = HomeRepository.dashboardData(params)
                _isLoading.value = false

                Log.d("DashboardMasterModel","Reply "+ dashboardResponse.body())

                // Only code 200 publishes the body, which can itself be null; a 201 or 204
                // publishes null.
                if (dashboardResponse.code() == 200) {
                    Log.d("DashboardMasterModel","Reply 200 "+ dashboardResponse.body())
                    dashboardData.value = dashboardResponse.body()
                } else {
                    dashboardData.value = null
                }
            } catch (e: IOException) {
                _isLoading.value = false
                dashboardData.value = null
                e.printStackTrace()
            }
        }
    }

}
