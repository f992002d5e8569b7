/*
 * Fetches approval details for a phone number and publishes the outcome through two LiveData
 * pairs, a result and a loading flag. getApprovalRequest raises the loading flag, calls the
 * repository inside viewModelScope, then posts the parsed body on HTTP 200, or null on any other
 * code or a thrown exception. The loading flag is cleared on every path.
 */
package com.nordano.carwashmaster.approvalModel.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nordano.carwashmaster.approvalModel.modelClass.ApprovalModelRes
import com.nordano.carwashmaster.approvalModel.repository.ApprovalRepository
import kotlinx.coroutines.launch

class ApprovalMasterModel(application: Application) : AndroidViewModel(application) {

    var approvalMessage = MutableLiveData<ApprovalModelRes?>()
    val approvalMessageReceive: LiveData<ApprovalModelRes?>
        get() = approvalMessage

    var _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    fun getApprovalRequest(phoneNo: String) {

        // This is set on the calling thread before the launch, so observers see loading first;
        // assigning value requires the main thread.
        _isLoading.value = true

        val params = HashMap<String, String>()
        params["phone"] = phoneNo

        viewModelScope.launch {
            try {
                val response =
                    ApprovalRepository.approvalServiceProvider(params)


                // Only exactly 200 counts as success, so any other code, including another 2xx,
                // posts null.
                if (response.code() == 200) {
                    _isLoading.value = false
                    approvalMessage.value = response.body()
                } else {
                    _isLoading.value = false
                    approvalMessage.value = null
                }
            } catch (e: Exception) {
                approvalMessage.value = null
                _isLoading.value = false
                e.printStackTrace()
            }
        }
    }
}
