/*
 * Hosts the dashboard: a frame that shows one of three fragments, switched by a bottom bar.
 * onCreate sets the view through data binding and shows the home fragment. It then asks for the
 * notification permission through a launcher registered when the activity is constructed; a denial
 * leads to the app's notification settings. Back opens a bottom-anchored dialog, and only its yes
 * button closes the app's activities.
 */
package com.nordano.carwashmaster.dashboardmodel.activity

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.bookindetails.modelclass.OrderListRes
import com.nordano.carwashmaster.databinding.ActivityDashBoardBinding
import com.nordano.carwashmaster.extra.CustomProgressDialogLogo
import com.nordano.carwashmaster.extra.UserSessionManager
import com.nordano.carwashmaster.homeModel.fragment.HomeFragment
import com.nordano.carwashmaster.homeModel.model.DashboardMasterModel
import com.nordano.carwashmaster.orderHistoryModel.adapter.OrderListAdapter
import com.nordano.carwashmaster.orderHistoryModel.fragment.OrderHistoryFragment
import com.nordano.carwashmaster.profileModel.fragment.ProfileFragment
import com.google.android.material.snackbar.Snackbar

class DashBoardActivity : AppCompatActivity() {

    private val dashboardMasterModel: DashboardMasterModel by lazy {
        DashboardMasterModel(Application())
    }
    val arrayList= ArrayList<OrderListRes>()
    val orderListAdapter: OrderListAdapter by lazy {
        OrderListAdapter(this)
    }
    private val customProgressDialog: CustomProgressDialogLogo by lazy {
        CustomProgressDialogLogo(this)
    }

    lateinit var binding: ActivityDashBoardBinding
    lateinit var imageInString:String
    lateinit var uri:Uri
    private val sessionManager: UserSessionManager by lazy {
        UserSessionManager(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set first because later code reads it, including the denial snackbar in
        // the permission callback, which anchors to binding.relativeLayout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dash_board)

        // Lets content draw under the system bars, and forces the light theme whatever the device
        // setting.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Runs on every creation, recreation included, so the home fragment comes back even if
        // another tab was open.
        val fragmentTransactionMain = supportFragmentManager.beginTransaction()
        fragmentTransactionMain.replace(R.id.frame_layout, HomeFragment())
        fragmentTransactionMain.commit()

        askNotificationPermission()
        // The listener gets the tab index: 0 is home, 1 is order history and 2 is profile. Each
        // pick builds a new fragment, so a tab's view state is not kept, and any other index
        // commits nothing.
        binding.bottomBar.setOnItemSelectedListener {
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            if (it == 0) {
                fragmentTransaction.replace(R.id.frame_layout, HomeFragment())
                fragmentTransaction.commit()
            }
            if (it == 1) {
                fragmentTransaction.replace(R.id.frame_layout, OrderHistoryFragment())
                fragmentTransaction.commit()
            }
            if (it == 2) {
                fragmentTransaction.replace(R.id.frame_layout, ProfileFragment())
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Back never leaves the screen directly; it shows the exit dialog instead.
     */
    override fun onBackPressed() {
       ExitApp()
    }

    /**
     * Registered as a property so it exists before the activity starts, as the result API
     * requires; only askNotificationPermission launches it.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                Toast.makeText(this@DashBoardActivity, "Notifications permission granted", Toast.LENGTH_SHORT).show()
            } else {
                // Tell the user that notifications are off and offer a way to the settings.
                Snackbar.make(
                    binding.relativeLayout,
                    String.format(
                        getString(R.string.txt_error_post_notification),
                        getString(R.string.app_name)
                    ),
                    Snackbar.LENGTH_INDEFINITE
                ).setAction(getString(R.string.goto_settings)) {
                    // Build intent that displays the app's notification settings screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The settings screen opens only on API 33 and up, the only versions on
                        // which the request is launched.
                        val settingsIntent: Intent =
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        startActivity(settingsIntent)
                    }
                }.show()

            }
        }
    /**
     * Asks only on API 33 and up, and only while the permission is not granted, so once it is
     * granted later starts skip the prompt.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    /**
     * Builds a new dialog on each call: no title, and a transparent window so the layout's own
     * background shows. The window is full width and content height, pinned to the bottom.
     */
    fun ExitApp() {
        val db = Dialog(this)
        // The title feature must be requested before setContentView, or Android throws.
        db.requestWindowFeature(Window.FEATURE_NO_TITLE)
        db.setContentView(R.layout.backprassed_layout)
        db.setCancelable(true)
        db.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        db.window?.attributes?.windowAnimations = R.style.popup_window_animation
        val window: Window? = db.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        val btnno = db.findViewById<AppCompatButton>(R.id.btn_no)
        val btnyes = db.findViewById<AppCompatButton>(R.id.btn_yes)
        // Yes finishes this activity and any below it in the same task; no or back only dismisses
        // the dialog.
        btnyes.setOnClickListener { finishAffinity() }
        btnno.setOnClickListener { db.cancel() }
        db.show()
    }

}
