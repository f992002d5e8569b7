/*
 * Checks that the approval screen shows the text passed in the message_get extra and that its OK
 * button closes the screen. The phone and the "W" flag match the extras the splash and OTP screens
 * send for a provider who is still waiting.
 */
package com.nordano.carwashmaster.approvalModel.activity

import android.content.Intent
import android.view.View
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.showsText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApprovalActivityTest {

    @Test
    fun showsMessageAndOkCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ApprovalActivity::class.java)
            .putExtra("phone_no", "9123456780").putExtra("message_flag", "W")
            .putExtra("message_get", "Your registration is under review.")
        val activity = Robolectric.buildActivity(ApprovalActivity::class.java, intent).setup().get()
        assertTrue(activity.window.decorView.showsText("Your registration is under review."))
        activity.findViewById<View>(R.id.btn_ok).performClick()
        // isFinishing is read right after the click, so OK has to finish the activity
        // synchronously.
        assertTrue(activity.isFinishing)
    }
}
