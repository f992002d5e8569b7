/*
 * Displays the message handed over by the splash screen above a Lottie animation loaded from a raw
 * resource. The OK button only closes the screen.
 */
package com.nordano.carwashmaster.approvalModel.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.databinding.ActivityApprovalBinding

class ApprovalActivity : AppCompatActivity() {
    lateinit var binding: ActivityApprovalBinding
    lateinit var phoneNo : String
    lateinit var msgFlag : String
    lateinit var msg : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_approval)

        supportActionBar?.hide()

        // Calling toString on a missing extra yields the text "null" rather than null, so these
        // lateinit fields are always initialised.
        phoneNo = intent.getStringExtra("phone_no").toString()
        msgFlag = intent.getStringExtra("message_flag").toString()
        msg = intent.getStringExtra("message_get").toString()

        binding.progressBarLottie.setAnimation(R.raw.carloadingpage)
        binding.progressBarLottie.playAnimation()

        binding.textMsg.text = msg

        binding.btnOk.setOnClickListener {
            finish()
        }

    }
}
