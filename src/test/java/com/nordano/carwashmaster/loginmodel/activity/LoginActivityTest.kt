/*
 * Tests the phone step of login. A valid ten-digit number sends a request and opens OtpActivity
 * with the server's reply. A short number is rejected before any request is made. A stopped server
 * leads to a snackbar, and a progress dialog stays up while a request is running. sendPhone and
 * logIn are reused by the OTP tests, which need the real extras that the login step produces.
 */
package com.nordano.carwashmaster.loginmodel.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.nordano.carwashmaster.Backend
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.extra.CustomProgressDialogLogo
import com.nordano.carwashmaster.showsText
import com.nordano.carwashmaster.waitUntil
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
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
import org.robolectric.shadows.ShadowDialog

/** Opens LoginActivity, types the phone and taps send. */
fun sendPhone(phone: String): LoginActivity {
    val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    activity.findViewById<EditText>(R.id.mobile).setText(phone)
    activity.findViewById<View>(R.id.send_otp_btn).performClick()
    return activity
}

/** Logs in through LoginActivity and returns the intent it starts OtpActivity with (shared with the OTP and registration tests). */
fun logIn(phone: String): Intent {
    val app = RuntimeEnvironment.getApplication()
    sendPhone(phone)
    // The reply comes in on a network thread, so the helper waits until a start is queued and then
    // takes it.
    waitUntil { shadowOf(app).peekNextStartedActivity() != null }
    return shadowOf(app).nextStartedActivity
}

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Backend.restart()

    @Test
    fun tenDigitPhoneOpensOtpWithServerReply() {
        val next = logIn("9876543210")
        assertEquals(OtpActivity::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("svp_id"))
        assertEquals("Y", next.getStringExtra("address_found"))
        assertEquals("9876543210", next.getStringExtra("phone"))
        // Only the format of the OTP is checked, four digits, so the test does not depend on the
        // code's value. OtpActivityTest types this same extra back in.
        assertTrue(next.getStringExtra("otp")!!.matches(Regex("\\d{4}")))
        assertTrue(next.hasExtra("token"))
    }

    @Test
    fun shortPhoneGetsMessageAndNoRequest() {
        val activity = sendPhone("98765")
        waitUntil { activity.window.decorView.showsText("Please enter a valid 10 digit mobile number") }
        // No dialog at all shows that validation stops a short number before the progress dialog
        // or a request.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun stoppedServerShowsSnackbar() {
        Backend.stop()
        val activity = sendPhone("9876543210")
        waitUntil { activity.window.decorView.showsText("Server Not Response Properly") }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun progressDialogShowsWhileRequestRuns() {
        // Stopping the backend frees its port, so the silent socket below can bind the same
        // address the app will call.
        Backend.stop()
        // Takes the request and never answers, so it is still running at the check; the local server can answer
        // before the click returns.
        val silent = ServerSocket(URI(System.getProperty("carwash.baseUrl")).port, 50, InetAddress.getLoopbackAddress())
        sendPhone("9876543210")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is CustomProgressDialogLogo && dialog.isShowing)
        // Closing the socket drops the waiting connection, so the request fails and the dialog has
        // to be dismissed.
        silent.close()
        waitUntil { !dialog.isShowing }
    }
}
