/*
 * Runs the OTP step of login: it reads a phone number, the expected code, a token, an id and an
 * address flag from the launching intent, shows a 60-second countdown and collects a four-digit
 * code across four single-character fields. When the last field receives a digit, verifyOtp
 * compares the joined digits with str_otp. The intent supplies the first expected code, timer
 * expiry blanks it, and a resend reply seen by the loginDataResponse observer replaces it. A match
 * routes by the address flag either to registration or, through an approval request and its reply
 * flag, to the approval screen or the dashboard. The shared state is str_otp and the single
 * countDownTimer, which startOtpTimer replaces and onDestroy cancels.
 */
package com.nordano.carwashmaster.loginmodel.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.approvalModel.activity.ApprovalActivity
import com.nordano.carwashmaster.approvalModel.model.ApprovalMasterModel
import com.nordano.carwashmaster.dashboardmodel.activity.DashBoardActivity
import com.nordano.carwashmaster.databinding.ActivityOtpBinding
import com.nordano.carwashmaster.extra.CustomProgressDialogLogo
import com.nordano.carwashmaster.extra.CustomWindowInsets
import com.nordano.carwashmaster.extra.SnackBarLayout
import com.nordano.carwashmaster.extra.UserSessionManager
import com.nordano.carwashmaster.loginmodel.model.LoginMasterModel
import com.nordano.carwashmaster.registrationmodel.activity.RegistrationActivity

class OtpActivity : AppCompatActivity() {

    lateinit var binding: ActivityOtpBinding

    /**
     * Filled from intent extras in onCreate before any listener can run, then read by verifyOtp
     * and resendOtp.
     */
    lateinit var str_id: String

    lateinit var str_address_found: String

    lateinit var str_phone: String

    lateinit var str_otp: String

    lateinit var str_token: String

    /**
     * Both view models come from ViewModelProvider(this), so each is created on first use and kept
     * for this activity's lifetime across configuration changes.
     */
    private val loginMasterModel : LoginMasterModel by lazy {
        ViewModelProvider(this)[LoginMasterModel::class.java]
    }

    val approvalMasterModel : ApprovalMasterModel by lazy {
        ViewModelProvider(this)[ApprovalMasterModel::class.java]
    }

    private val sessionManager by lazy {
        UserSessionManager(this)
    }

    private val customProgressDialog by lazy { CustomProgressDialogLogo(this) }

    private var countDownTimer: CountDownTimer? = null
    /**
     * Countdown length in milliseconds; with the one-second tick in startOtpTimer it gives the
     * 60-second window shown to the user.
     */
    private var totalTime = 60000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()

        CustomWindowInsets.setWindowInset(this@OtpActivity,binding.relativeLayout)

        // Calling toString() on a missing extra yields the text "null" rather than throwing, so a
        // missing address_found matches neither "Y" nor "N" in verifyOtp.
        str_id = intent.getStringExtra("svp_id").toString()

        str_address_found = intent.getStringExtra("address_found").toString()

        str_phone = intent.getStringExtra("phone").toString()

        str_otp = intent.getStringExtra("otp").toString()

        str_token = intent.getStringExtra("token").toString()

        // The country prefix is fixed text; str_phone itself is sent on without it.
        binding.tvMobileNo.text = "+91 $str_phone"

        startOtpTimer()

        setupOtpInputs()

        //Edit mobile number.. Go to Login Activity
        binding.editNumber.setOnClickListener {
            val anim1: Animation = AnimationUtils.loadAnimation(this@OtpActivity, R.anim.button_click)
            binding.editNumber.startAnimation(anim1)
            // Editing the number restarts login in a fresh LoginActivity and finishes this one, so
            // the pending code is dropped.
            val intent = Intent(this@OtpActivity, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }

        //Resend OTP
        binding.resendOtpBtn.setOnClickListener {
            val anim1: Animation = AnimationUtils.loadAnimation(this@OtpActivity, R.anim.button_click)
            binding.resendOtpBtn.startAnimation(anim1)
            resendOtp()
        }

        // Replies to resendOtp's request arrive here; only a "verified" status swaps in the new
        // expected code, and any other status leaves str_otp empty after expiry.
        loginMasterModel.loginDataResponse.observe(this@OtpActivity) {
            if (it == null) {
                SnackBarLayout(binding.relativeLayout, "Server Not Response Properly")
            } else {
                if (it.status.equals("verified")) {
                    str_otp = it.otp
                    Toast.makeText(
                        this@OtpActivity,
                        "OTP Send Successfully",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        //Close this screen
        binding.backBtn.setOnClickListener {
            val anim1: Animation = AnimationUtils.loadAnimation(this@OtpActivity, R.anim.button_click)
            // Back only finishes; the running timer is stopped by onDestroy.
            binding.backBtn.startAnimation(anim1)
            finish()
        }

        // Apply animations on the otpLayout
        val fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        val fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)

        // Apply the animation
        binding.otpLayout.startAnimation(fadeOut)
        binding.otpLayout.startAnimation(fadeIn)


        //OTP Progressbar
        loginMasterModel.isLoading().observe(this@OtpActivity) {
            if (it) {
                // Show the progress dialog
                customProgressDialog.start()
            } else {
                // Dismiss the progress dialog
                customProgressDialog.stop()
            }
        }
    }

    private fun startOtpTimer() {
        // Resend stays hidden for the whole countdown and only onFinish shows it, so a resend
        // always follows expiry.
        binding.resendOtpBtn.visibility = View.GONE

        // Timer setup
        countDownTimer?.cancel()

        countDownTimer = object : CountDownTimer(totalTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction: 45300 ms left gives 45 and the text
                // "00:45", drawn in time_color; at 40 seconds or fewer the time turns red.
                val secondsRemaining = millisUntilFinished / 1000
                val formattedTime = String.format("00:%02d", secondsRemaining)

                // SpannableString to change color of only the time part
                val fullText = "Waiting for OTP $formattedTime"
                val spannable = SpannableString(fullText)

                // Find the start and end index of the time part within the full text
                val timeStart = fullText.indexOf(formattedTime)
                val timeEnd = timeStart + formattedTime.length

                // Change text color for only the time part
                if (secondsRemaining <= 40) {
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this@OtpActivity,
                                R.color.redColor
                            )
                        ),
                        timeStart,
                        timeEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this@OtpActivity,
                                R.color.time_color
                            )
                        ),
                        timeStart,
                        timeEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Update TextView with time left and styled text
                binding.timerText.text = spannable
            }

            override fun onFinish() {
                // Timer finished, update TextView and show resend button
                binding.timerText.text = "OTP Expired! Please Resend OTP"
                binding.timerText.setTextColor(
                    ContextCompat.getColor(
                        this@OtpActivity,
                        R.color.redColor
                    )
                )
                binding.resendOtpBtn.visibility = View.VISIBLE
                // Blanking the expected code makes every later entry fail in verifyOtp, because
                // the joined fields always hold at least the last digit, until a resend reply
                // supplies a new code.
                str_otp = ""
            }
        }.start()
    }

    private fun resendOtp() {
        // Clear the entered OTP and restart the timer
        cleanOtp()
        startOtpTimer()

        //Request a new OTP
        loginMasterModel.getLoginRequest(
                str_phone,
                str_token,
        )

    }

    private fun setupOtpInputs() {
        // The list order defines the focus chain: field i advances to i + 1 on input and steps
        // back to i - 1 on delete.
        val otpFields = listOf(binding.otp1, binding.otp2, binding.otp3, binding.otp4)

        // Loop through the EditText fields to add TextWatchers and OnKeyListeners
        for (i in otpFields.indices) {
            otpFields[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Only a field that now holds exactly one character moves focus, so clearing a
                    // field to length 0 never triggers a jump or a verification; filling the
                    // fourth field calls verifyOtp even when earlier fields are blank.
                    if (s?.length == 1) {
                        if (i < otpFields.size - 1) {
                            // Move to the next field if there is one
                            otpFields[i + 1].requestFocus()
                        } else {
                            // This is the last OTP field, so start verification
                            verifyOtp()
                        }
                    }
                }
            })

            // Set key listener for deleting text
            otpFields[i].setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // Delete on an already empty box steps back and empties the previous box, so
                    // one press removes the prior digit.
                    if (otpFields[i].text.isEmpty() && i > 0) {
                        // Move to the previous field if the current field is empty
                        otpFields[i - 1].requestFocus()
                        otpFields[i - 1].setText("") // Clear the previous field
                    }
                }
                // Returning false leaves the key unconsumed, so a field that still has text
                // performs its normal deletion.
                false
            }
        }
    }


    fun verifyOtp() {

        // Joins the four fields in order; digits 4, 8, 1 and 9 give "4819", which must equal
        // str_otp exactly.
        val otpEntered = "${binding.otp1.text}${binding.otp2.text}${binding.otp3.text}${binding.otp4.text}"

        if (otpEntered == str_otp) {

            //OTP Verified Successfully
            if (str_address_found.equals("Y")) {

                approvalMasterModel.getApprovalRequest(str_phone)

                // One observer handles every reply, however often the right code is entered.
                if (!approvalMasterModel.approvalMessageReceive.hasObservers()) approvalMasterModel.approvalMessageReceive.observe(this@OtpActivity) {
                    // A null reply only shows a snackbar and keeps the user here to retry.
                    if (it == null) {
                        SnackBarLayout(binding.relativeLayout, "Server Not Response Properly")
                    } else {
                        // Flag "W" forwards phone, flag and message to ApprovalActivity; "A"
                        // stores the returned profile and opens the dashboard; any other flag
                        // leaves the screen unchanged.
                        if (it.msg_flag.equals("W")) {
                            val intent = Intent(this@OtpActivity, ApprovalActivity::class.java)
                            intent.putExtra("phone_no", it.phone)
                            intent.putExtra("message_flag", it.msg_flag)
                            intent.putExtra("message_get", it.msg)
                            startActivity(intent)
                            finish()
                        } else {
                            if (it.msg_flag.equals("A")) {
                                //Go to Main Dashboard Activity
                                sessionManager.loginUser(
                                    it.svp_details.svp_id,
                                    it.svp_details.address,
                                    it.svp_details.svp_no,
                                    it.svp_details.svp_mob,
                                    it.svp_details.name,
                                    it.svp_details.email_id,
                                    it.svp_details.pin,
                                    it.svp_details.lat,
                                    it.svp_details.longi,
                                    it.svp_details.document
                                )
                                // loginUser has already run when the dashboard starts, and
                                // finish() removes this screen so back does not return to it.
                                val intent = Intent(this@OtpActivity, DashBoardActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                }
            } else {
                // "N" routes a new user to registration with id, phone and token; any other value,
                // including "null" from a missing extra, leaves the user here with no message.
                if (str_address_found.equals("N")) {
                    val intent = Intent(this@OtpActivity, RegistrationActivity::class.java)
                    intent.putExtra("svpId", str_id)
                    intent.putExtra("phone", str_phone)
                    intent.putExtra("token", str_token)
                    startActivity(intent)
                    finish()
                }
            }
        } else {
            // A mismatch leaves the timer running, so the user can retry until expiry.
            Toast.makeText(this@OtpActivity, "Invalid OTP, try again!", Toast.LENGTH_SHORT).show()
            cleanOtp()
        }
    }

    private fun cleanOtp() {
        // Define the animation to hide the content (e.g., fade out)
        val fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        val fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)

        // Set the animation listener to handle the end of the fade-out animation
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // After the fade-out is complete, clear the OTP fields
                binding.otp1.text?.clear()
                binding.otp2.text?.clear()
                binding.otp3.text?.clear()
                binding.otp4.text?.clear()

                // Request focus on the first OTP field
                binding.otp1.requestFocus()

                // Start the fade-in animation to show the layout again
                binding.otpLayout.startAnimation(fadeIn)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        // Start the fade-out animation
        binding.otpLayout.startAnimation(fadeOut)
    }


    override fun onDestroy() {
        // Cancelling here stops onTick and onFinish from touching the binding of a destroyed
        // activity.
        super.onDestroy()
        // Cancel the countdown timer to prevent memory leaks
        countDownTimer?.cancel()
    }

}
