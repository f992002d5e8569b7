package com.nordano.carwashmaster.loginmodel.activity

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.databinding.ActivityLoginBinding
import com.nordano.carwashmaster.extra.CustomProgressDialogLogo
import com.nordano.carwashmaster.extra.CustomWindowInsets
import com.nordano.carwashmaster.extra.SnackBarLayout
import com.nordano.carwashmaster.loginmodel.model.LoginMasterModel

class LoginActivity : AppCompatActivity() {

    lateinit var binding: ActivityLoginBinding

    /**
     * The number the last OTP request was sent for; it goes on to OtpActivity.
     */
    var str_phone = ""

    // No push-messaging client is part of this app, so the device token is sent empty.
    private val str_token = ""

    private val loginMasterModel : LoginMasterModel by lazy {
        ViewModelProvider(this)[LoginMasterModel::class.java]
    }

    private val customProgressDialog by lazy { CustomProgressDialogLogo(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()

        CustomWindowInsets.setWindowInset(this@LoginActivity,binding.relativeLayout)

        //Send OTP to the typed mobile number
        binding.sendOtpBtn.setOnClickListener {
            val anim1: Animation = AnimationUtils.loadAnimation(this@LoginActivity, R.anim.button_click)
            binding.sendOtpBtn.startAnimation(anim1)
            val phone = binding.mobile.text.toString().trim()
            if (phone.length != 10 || !phone.all { it.isDigit() }) {
                SnackBarLayout(binding.relativeLayout, "Please enter a valid 10 digit mobile number")
            } else {
                str_phone = phone
                loginMasterModel.getLoginRequest(str_phone, str_token)
            }
        }

        loginMasterModel.loginDataResponse.observe(this@LoginActivity) {
            if (it == null) {
                SnackBarLayout(binding.relativeLayout, "Server Not Response Properly")
            } else {
                if (it.status.equals("verified")) {
                    val intent = Intent(this@LoginActivity, OtpActivity::class.java)
                    intent.putExtra("svp_id", it.svp_id)
                    intent.putExtra("address_found", it.address_found)
                    intent.putExtra("phone", str_phone)
                    intent.putExtra("otp", it.otp)
                    intent.putExtra("token", str_token)
                    startActivity(intent)
                    finish()
                } else {
                    SnackBarLayout(binding.relativeLayout, "This mobile number was not accepted")
                }
            }
        }

        //Login Progressbar
        loginMasterModel.isLoading().observe(this@LoginActivity) {
            if (it) {
                customProgressDialog.start()
            } else {
                customProgressDialog.stop()
            }
        }
    }
}
