/*
 * Shows the logo with a fade-in, then after three seconds routes the user by session state.
 * Without a session it opens login. With a session it asks the view model for an approval request
 * keyed by the stored contact, and the observed reply picks the screen. A "W" flag opens the
 * approval screen with the reply's phone, flag and message, while an "A" flag rewrites the session
 * from the reply's details and opens the dashboard. All navigation runs inside the posted
 * runnable, which onDestroy clears.
 */
package com.nordano.carwashmaster.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.approvalModel.activity.ApprovalActivity
import com.nordano.carwashmaster.approvalModel.model.ApprovalMasterModel
import com.nordano.carwashmaster.dashboardmodel.activity.DashBoardActivity
import com.nordano.carwashmaster.databinding.ActivitySplashScreenBinding
import com.nordano.carwashmaster.extra.SnackBarLayout
import com.nordano.carwashmaster.extra.UserSessionManager
import com.nordano.carwashmaster.loginmodel.activity.LoginActivity

class SplashScreenActivity : AppCompatActivity() {
    lateinit var binding : ActivitySplashScreenBinding
    private val sessionManager: UserSessionManager by lazy {
        UserSessionManager(this)
    }

    /**
     * ViewModelProvider scopes the model to this activity, so a recreated splash reuses the same
     * instance and its LiveData.
     */
    val approvalMasterModel: ApprovalMasterModel by lazy {
        ViewModelProvider(this)[ApprovalMasterModel::class.java]
    }

    // Holds the delayed navigation, which onDestroy cancels.
    private val handler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the layout draw behind the system bars, matching the hidden status bar below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This setting is process-wide, so every later screen also stays in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Hide the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(android.view.WindowInsets.Type.statusBars())
        } else {
            // Below API 30 there is no insets controller, so the fullscreen window flag hides the
            // status bar instead.
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Use a handler to delay the navigation to the next activity
        handler.postDelayed({
            if (sessionManager.isUserLoggedIn()) {
                // The request is sent first and the observer is attached right after; the observer
                // is bound to this activity's lifecycle, so it only receives replies while the
                // splash is started.
                approvalMasterModel.getApprovalRequest(sessionManager.svpContact.toString())

                approvalMasterModel.approvalMessageReceive.observe(this){
                    // A null reply shows a snackbar and leaves the splash open with no retry.
                    if(it == null){
                        SnackBarLayout(binding.relativeLayout,"Server Not Response Properly")
                    }else{
                        // The flag is matched as an exact string; any value other than "W" or "A"
                        // leads to no navigation.
                        if (it.msg_flag == "W") {
                            val intent = Intent(this, ApprovalActivity::class.java)
                            intent.putExtra("phone_no", it.phone)
                            intent.putExtra("message_flag", it.msg_flag)
                            intent.putExtra("message_get", it.msg)
                            startActivity(intent)
                            finish()
                        }else if (it.msg_flag == "A") {
                            // Stores the server's provider details before the dashboard opens, so
                            // the dashboard reads the refreshed session.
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
                            startActivity(Intent(this, DashBoardActivity::class.java))
                            finish()
                        }
                    }
                }
            }else{
                // Navigate to the login screen
                startActivity(Intent(this, LoginActivity::class.java))
                // Finishing the splash keeps Back from returning to it.
                finish()
            }
        }, 3000)

        // Apply fade-in animation to the logo ImageView
        val slideAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        binding.logo.startAnimation(slideAnimation)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A splash left or recreated during the delay navigates no more; a new one posts its own.
        handler.removeCallbacksAndMessages(null)
    }

}
