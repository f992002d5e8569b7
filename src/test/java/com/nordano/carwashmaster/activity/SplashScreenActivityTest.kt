/*
 * Checks where the launcher screen goes once its 3 s delay passes, based on the stored session and
 * the server's answer. With no session it goes to Login. An approved provider goes to the
 * dashboard with the session refreshed, and a waiting provider goes to Approval with the server's
 * message. With no reply it shows a snackbar and stays. Rotating or leaving during the delay leads
 * to at most one navigation.
 */
package com.nordano.carwashmaster.activity

import android.app.Activity
import android.os.Looper
import com.nordano.carwashmaster.Backend
import com.nordano.carwashmaster.approvalModel.activity.ApprovalActivity
import com.nordano.carwashmaster.dashboardmodel.activity.DashBoardActivity
import com.nordano.carwashmaster.extra.UserSessionManager
import com.nordano.carwashmaster.loginmodel.activity.LoginActivity
import com.nordano.carwashmaster.showsText
import com.nordano.carwashmaster.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Backend.restart()

    /** Starts the activity the manifest names as launcher and lets the 3 s delay pass. */
    private fun launchAndWait(): Activity {
        // The launcher comes from the manifest's launch intent rather than a named class, so the
        // test also checks which activity the app opens first.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // idleFor moves the main looper's clock forward 3 s, so the posted delay fires without any
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return activity
    }

    /**
     * Only the mobile number is meaningful here; svp id "0" is later expected to be replaced by
     * "1" and "SVP0001" from the server reply.
     */
    private fun storeSession(mobile: String) =
        UserSessionManager(app).loginUser("0", "", "", mobile, "", "", "", "", "", "")

    @Test
    fun withoutSessionOpensLogin() {
        launchAndWait()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun leavingOrRotatingDuringDelayNavigatesOnce() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        splash.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // nextStartedActivity removes the start it returns, so the final assertNull also fails if
        // the rotation had produced a second Login start.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val left = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        left.get().onBackPressedDispatcher.onBackPressed()
        // The activity is backed out and destroyed before the 3 s delay ends, so the pending
        // navigation must be dropped.
        left.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun approvedProviderRefreshesSessionAndOpensDashboard() {
        storeSession("9876543210")
        launchAndWait()
        // The session check is a network request answered off the main thread; peek leaves the
        // start in the queue so the next line can take it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(DashBoardActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val session = UserSessionManager(app)
        assertEquals("1", session.svpId)
        assertEquals("SVP0001", session.svpIdNo)
    }

    @Test
    fun waitingProviderSeesServerMessage() {
        storeSession("9123456780")
        launchAndWait()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ApprovalActivity::class.java.name, next.component!!.className)
        assertEquals("W", next.getStringExtra("message_flag"))
        assertTrue(next.getStringExtra("message_get")!!.isNotEmpty())
    }

    @Test
    fun noReplyShowsSnackbarAndStays() {
        storeSession("9876543210")
        // The server is stopped after the session is stored, so only the status request fails and
        // the splash stays put.
        Backend.stop()
        val activity = launchAndWait()
        waitUntil { activity.window.decorView.showsText("Server Not Response Properly") }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
