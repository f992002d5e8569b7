/*
 * Drives the dashboard: bottom-bar tab switching, the exit confirmation on back, the
 * notification-permission outcomes, and the home counts that are loaded from the server.
 * startDashboard and tapTab are shared with the order-history tests. startDashboard stores a full
 * session first, because the screens under the dashboard read the provider from it.
 */
package com.nordano.carwashmaster.dashboardmodel.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nordano.carwashmaster.Backend
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.extra.UserSessionManager
import com.nordano.carwashmaster.homeModel.fragment.HomeFragment
import com.nordano.carwashmaster.orderHistoryModel.fragment.OrderHistoryFragment
import com.nordano.carwashmaster.profileModel.fragment.ProfileFragment
import com.nordano.carwashmaster.showsText
import com.nordano.carwashmaster.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Stores the session of provider 1 (or another svp_id) and starts the dashboard, as the splash screen does. */
fun startDashboard(svpId: String = "1"): DashBoardActivity {
    // Only svpId varies between callers; the other profile fields are fixed sample values that the
    // dashboard screens can read.
    UserSessionManager(RuntimeEnvironment.getApplication()).loginUser(
        svpId, "12, MG Road, Kothrud, Pune", "SVP0001", "9876543210", "Ravi Patil",
        "ravi.patil@example.com", "411038", "18.5074", "73.8077", ""
    )
    return Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
}

/** Taps the bottom bar's item at this position and returns the fragment then shown. */
fun DashBoardActivity.tapTab(position: Int): Fragment {
    (binding.bottomBar.getChildAt(0) as ViewGroup).getChildAt(position).performClick()
    // Idling lets the fragment transaction started by the tap commit before frame_layout is read.
    shadowOf(Looper.getMainLooper()).idle()
    return supportFragmentManager.findFragmentById(R.id.frame_layout)!!
}

@RunWith(RobolectricTestRunner::class)
class DashBoardActivityTest {
    @Before
    fun setUp() = Backend.restart()

    @Test
    fun bottomBarSwitchesHomeHistoryProfile() {
        val activity = startDashboard()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_layout) is HomeFragment)
        assertTrue(activity.tapTab(1) is OrderHistoryFragment)
        assertTrue(activity.tapTab(2) is ProfileFragment)
        assertTrue(activity.tapTab(0) is HomeFragment)
    }

    @Test
    fun backAsksBeforeExit() {
        val activity = startDashboard()
        activity.onBackPressed()
        // The first pass answers No, which has to close the dialog and keep the dashboard. The
        // second pass answers Yes, which has to finish it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_no).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        assertTrue(activity.isFinishing)
    }

    private fun answerNotificationRequest(result: Int): DashBoardActivity {
        val activity = startDashboard()
        // The dashboard asks for POST_NOTIFICATIONS when it starts. Robolectric gives no answer,
        // so the result is fed back through onRequestPermissionsResult with the request's own
        // code. single() fails if other permissions are requested together with it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun notificationPermissionGrantedOrDenied() {
        answerNotificationRequest(PackageManager.PERMISSION_GRANTED)
        assertEquals("Notifications permission granted", ShadowToast.getTextOfLatestToast())

        val activity = answerNotificationRequest(PackageManager.PERMISSION_DENIED)
        val message = activity.getString(R.string.txt_error_post_notification, activity.getString(R.string.app_name))
        // A denial shows a snackbar whose text is the formatted string with the app name. Its
        // action button has to open the app's notification settings.
        assertTrue(activity.window.decorView.showsText(message))
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun homeShowsProviderCounts() {
        val activity = startDashboard()
        val counts = listOf(R.id.total_order, R.id.total_pending_order, R.id.total_complete_order, R.id.total_user)
        // Only total_order is waited on, so the check assumes all four counts are filled in the
        // same step. The seed gives 3 orders, 2 pending, 1 complete and 2 users.
        waitUntil { activity.findViewById<TextView>(R.id.total_order).text.isNotEmpty() }
        assertEquals(listOf("3", "2", "1", "2"), counts.map { activity.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun homeWithoutServerShowsSnackbar() {
        // The server is stopped before the dashboard starts, so the home request gets no reply at
        // all.
        Backend.stop()
        val activity = startDashboard()
        waitUntil { activity.window.decorView.showsText("Server Not Response Properly") }
    }
}
