/*
 * Sends a phone number and device token to the login repository and publishes the outcome through
 * LiveData for the screen to observe. getLoginRequest raises the loading flag, builds the request
 * map and starts a coroutine in viewModelScope. The reply body, or null on failure, lands in
 * loginData, which loginDataResponse hands out unchanged.
 */
package com.nordano.carwashmaster.loginmodel.model

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nordano.carwashmaster.loginmodel.modelclass.LoginDataModelRes
import com.nordano.carwashmaster.loginmodel.repository.LoginRepository
import java.io.IOException
import kotlinx.coroutines.launch

class LoginMasterModel(application: Application) : AndroidViewModel(application) {
    var loginData = MutableLiveData<LoginDataModelRes>()
    val loginDataResponse: MutableLiveData<LoginDataModelRes>
        get() = loginData
    var _isLoading: MutableLiveData<Boolean> = MutableLiveData()
    fun isLoading(): LiveData<Boolean> {
        return _isLoading
    }



    fun getLoginRequest(phone: String,token : String) {
        // Set before the coroutine starts so observers see loading at once; both the reply path
        // and the IOException path clear it.
        _isLoading.value =true
        val params = HashMap<String, String>()
        params["phone"] = phone
        params["device_token"] = token
        Log.d("LoginMasterModel", "Request keys ${params.keys}")

        viewModelScope.launch {
            try {
                val loginUserData = LoginRepository.callLoginApply(params)
                _isLoading.value = false
                Log.d("LoginMasterModel", "Reply code ${loginUserData.code()}")
                // Any code other than 200, for example 401, posts null, so observers must treat
                // null as a failed login.
                if (loginUserData.code()==200){
                    Log.d("LoginMasterModel", "Reply accepted ${loginUserData.code()}")
                    val loginUserDataResponse = loginUserData.body()

                    // Both branches post the same body whether status is "verified" or not, so
                    // observers read status themselves to tell the cases apart; the body may also
                    // be null.
                    if (loginUserDataResponse?.status=="verified"){
                        loginData.value = loginUserDataResponse
                    }else{
                        loginData.value = loginUserDataResponse
                    }

                }else{
                    loginData.value = null
                }
            } catch (exception: IOException) {
                _isLoading.value = false
                loginData.value = null
                // Log exception
                exception.printStackTrace()
            }
        }
    }

}
