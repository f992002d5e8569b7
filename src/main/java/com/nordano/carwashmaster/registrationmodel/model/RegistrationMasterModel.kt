/*
 * Collects a registration form's fields, sends them through RegistrationRepository on
 * viewModelScope, and exposes the reply list and a loading flag as LiveData.
 * getRegistrationRequest raises the flag before launching, then lowers it on a 200 reply, another
 * status code, or an IOException. A 200 reply publishes the parsed body; the other two cases
 * publish null, which observers read as failure.
 */
package com.nordano.carwashmaster.registrationmodel.model

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nordano.carwashmaster.registrationmodel.modelclass.RegGetData
import com.nordano.carwashmaster.registrationmodel.modelclass.RegSendData
import com.nordano.carwashmaster.registrationmodel.repository.RegistrationRepository
import java.io.IOException
import kotlinx.coroutines.launch

class RegistrationMasterModel(application: Application) : AndroidViewModel(application) {

    private val _registrationData = MutableLiveData<List<RegGetData>?>()
    /**
     * True from the start of a request until its reply or IOException is handled.
     */
    var _isLoading = MutableLiveData<Boolean>()


    val registrationData: LiveData<List<RegGetData>?>
        get() = _registrationData

    val isLoading: LiveData<Boolean>
        get() = _isLoading



    fun getRegistrationRequest(userId:String,phone:String,name:String,
                               email:String,pin:String,lat:String,
                               lng:String, svp_photo: String,
                               document: String, address: String,
                               buildingName: String, plotNo: String,
                               sectorNo: String, area: String){
        _isLoading.value = true
        // The repository takes a list, so the form goes in as a single entry, and the next log
        // reports 1.
        val regSendData = listOf(RegSendData(userId,phone,name,email,pin,lat,lng,svp_photo,document,address,
            buildingName, plotNo, sectorNo, area))
        Log.d("RegistrationMasterModel", "Request entries "+regSendData.size)
        viewModelScope.launch {
            try {
                val registrationResponse = RegistrationRepository.callRegistrationApply(regSendData)
                Log.d("RegistrationMasterModel", "Reply "+registrationResponse.body())

                // Only exactly 200 counts as success; any other code, other 2xx included, posts
                // null.
                if(registrationResponse.code() == 200){
                    _isLoading.value = false
                    Log.d("RegistrationMasterModel", "Reply 200 "+registrationResponse.body())

                    // The status check only changes logging: both branches post the whole body,
                    // once per element, so a two-item reply posts it twice and an empty or null
                    // body posts nothing.
                    registrationResponse.body()?.forEach{
                        if(it.status.equals("success")){
                            Log.d("RegistrationMasterModel", "Status "+it.status)
                            _registrationData.value = registrationResponse.body()!!
                        }else{
                            _registrationData.value = registrationResponse.body()!!
                        }

                    }
                }else{
                    _isLoading.value = false
                    _registrationData.value = null
                }

            } catch (e: IOException) {
                _isLoading.value = false
                _registrationData.value = null
                e.printStackTrace()
            }
        }
    }

}
