/*
 * Tests the OTP screen using real login extras from logIn, which include the OTP the server
 * issued. A right code sends a new provider to registration. A registered provider goes to
 * Approval or the dashboard, and a session is stored only for the dashboard case. A wrong or
 * expired code shows a toast and clears the boxes. The countdown turns red and then expires,
 * resend asks for a new code, and a retry after a failed request navigates only once.
 */
package com.nordano.carwashmaster.loginmodel.activity

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.nordano.carwashmaster.Backend
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.approvalModel.activity.ApprovalActivity
import com.nordano.carwashmaster.dashboardmodel.activity.DashBoardActivity
import com.nordano.carwashmaster.extra.UserSessionManager
import com.nordano.carwashmaster.registrationmodel.activity.RegistrationActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OtpActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * The order matters: type expects the focus to move from box to box as each digit is entered.
     */
    private val boxes = listOf(R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4)
    private lateinit var extras: Intent

    @Before
    fun setUp() = Backend.restart()

    private fun open(phone: String): OtpActivity {
        // extras is kept so that typeServerOtp and the assertions can read the svp_id and OTP
        // issued for this login.
        extras = logIn(phone)
        return Robolectric.buildActivity(OtpActivity::class.java, extras).setup().get()
    }

    /** Types each digit into the box that has the focus, as a keyboard does. */
    private fun OtpActivity.type(code: String) {
        findViewById<EditText>(R.id.otp1).requestFocus()
        // single fails if no box, or more than one box, has the focus. That checks that each digit
        // moves the focus on to the next box.
        for (digit in code) boxes.map { findViewById<EditText>(it) }.single { it.isFocused }.setText(digit.toString())
    }

    private fun OtpActivity.typeServerOtp() = type(extras.getStringExtra("otp")!!)

    private fun nextClass(): String {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // peek leaves the start queued, so a test can take it afterwards and read its extras.
        return shadowOf(app).peekNextStartedActivity().component!!.className
    }

    @Test
    fun rightCodeOfNewProviderOpensRegistration() {
        val activity = open("9000000001")
        assertTrue(activity.findViewById<View>(R.id.tv_mobile_no).showsText("+91 9000000001"))
        activity.typeServerOtp()
        assertEquals(RegistrationActivity::class.java.name, nextClass())
        val next = shadowOf(app).nextStartedActivity
        assertEquals(extras.getStringExtra("svp_id"), next.getStringExtra("svpId"))
        assertEquals("9000000001", next.getStringExtra("phone"))
        assertTrue(next.hasExtra("token"))
    }

    @Test
    fun wrongCodeShowsToastAndClearsBoxes() {
        val activity = open("9000000001")
        activity.type("0000")
        assertEquals("Invalid OTP, try again!", ShadowToast.getTextOfLatestToast())
        // The boxes are cleared after a delay rather than at once, so the looper is moved 2 s
        // forward before checking.
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(boxes.all { activity.findViewById<EditText>(it).text.isEmpty() })
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun registeredProvidersGoByApprovalCheck() {
        open("9123456780").typeServerOtp()
        assertEquals(ApprovalActivity::class.java.name, nextClass())
        assertEquals("W", shadowOf(app).nextStartedActivity.getStringExtra("message_flag"))
        // A waiting provider must not leave a session behind; only the approved number below
        // stores one.
        assertNull(UserSessionManager(app).svpId)

        open("9876543210").typeServerOtp()
        assertEquals(DashBoardActivity::class.java.name, nextClass())
        val session = UserSessionManager(app)
        assertEquals("1", session.svpId)
        assertEquals("SVP0001", session.svpIdNo)
        assertEquals("9876543210", session.svpContact)
    }

    @Test
    fun codeEnteredAgainAfterNoReplyOpensDashboardOnce() {
        val activity = open("9876543210")
        // The server is stopped after the login step, so only the request made when the code is
        // entered fails.
        Backend.stop()
        activity.typeServerOtp()
        waitUntil { activity.window.decorView.showsText("Server Not Response Properly") }
        Backend.restart()
        activity.typeServerOtp()
        assertEquals(DashBoardActivity::class.java.name, nextClass())
        shadowOf(app).nextStartedActivity
        // About 1 s of idling gives a late reply from the failed first attempt time to arrive. If
        // it then started the dashboard a second time, the assertNull below would fail.
        repeat(50) { looper.idle(); Thread.sleep(20) }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun countdownTurnsRedThenExpiresTheCode() {
        val activity = open("9000000001")
        val timer = activity.findViewById<TextView>(R.id.timerText)
        val resend = activity.findViewById<View>(R.id.resend_otp_btn)
        fun colourAt(time: String): Int {
            // This steps the countdown one second at a time, up to 60 steps, until the text ends
            // with the wanted time; for example, it steps until it reads 00:41.
            repeat(60) { if (!timer.text.endsWith(time)) looper.idleFor(Duration.ofSeconds(1)) }
            assertEquals("Waiting for OTP $time", timer.text.toString())
            return (timer.text as Spanned).getSpans(0, timer.length(), ForegroundColorSpan::class.java).single().foregroundColor
        }
        assertEquals(activity.getColor(R.color.time_color), colourAt("00:41"))
        // The colour changes exactly between 00:41 and 00:40.
        assertEquals(activity.getColor(R.color.redColor), colourAt("00:40"))
        assertEquals(View.GONE, resend.visibility)
        // 41 s from 00:40 takes the countdown past 00:00. After that the code has expired, the
        // resend button shows, and even the server's OTP is refused.
        looper.idleFor(Duration.ofSeconds(41))
        assertEquals("OTP Expired! Please Resend OTP", timer.text.toString())
        assertEquals(View.VISIBLE, resend.visibility)
        activity.typeServerOtp()
        assertEquals("Invalid OTP, try again!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resendFetchesNewOtp() {
        val activity = open("9000000001")
        // 60 s is enough for the countdown to end, so the resend button is visible before it is
        // tapped.
        looper.idleFor(Duration.ofSeconds(60))
        val resend = activity.findViewById<View>(R.id.resend_otp_btn)
        resend.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "OTP Send Successfully" }
        assertEquals(View.GONE, resend.visibility)
    }

    @Test
    fun editNumberOpensLoginAndBackCloses() {
        val first = open("9000000001")
        first.findViewById<View>(R.id.edit_number).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)
        // The second instance reuses the same extras to check that the back button also finishes
        // the screen.
        val second = Robolectric.buildActivity(OtpActivity::class.java, extras).setup().get()
        second.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(second.isFinishing)
    }
}
