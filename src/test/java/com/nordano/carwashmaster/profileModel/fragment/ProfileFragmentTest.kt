/*
 * Checks the dashboard's third tab. Its fields show the session values, a picked gallery picture
 * is displayed and kept as Base64 text, and tapping the picture opens a dialog. The privacy row
 * opens the policy screen, and logout asks for confirmation before clearing the session.
 */
package com.nordano.carwashmaster.profileModel.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.nordano.carwashmaster.Backend
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.dashboardmodel.activity.startDashboard
import com.nordano.carwashmaster.dashboardmodel.activity.tapTab
import com.nordano.carwashmaster.extra.UserSessionManager
import com.nordano.carwashmaster.loginmodel.activity.LoginActivity
import com.nordano.carwashmaster.profileModel.activity.PrivacyPolicyActivity
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    /** A 1x1 PNG picture. */
    private val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="

    /**
     * Restarting the backend before each test keeps server-side changes made by one test out of
     * the next.
     */
    @Before
    fun setUp() = Backend.restart()

    @Test
    fun showsSessionAndKeepsPickedPhoto() {
        val activity = startDashboard()
        // Index 2 is the third tab; the cast fails if that tab holds any other fragment.
        val profile = activity.tapTab(2) as ProfileFragment
        val view = profile.requireView()
        // Ids and expected texts pair up by position, so reordering one list means reordering the
        // other.
        assertEquals(
            listOf("Ravi Patil", "SVP0001", "9876543210", "12, MG Road, Kothrud, Pune", "ravi.patil@example.com", "411038"),
            listOf(R.id.svp_name, R.id.svp_id, R.id.svp_number, R.id.svp_address, R.id.svp_email, R.id.svp_pincode)
                .map { view.findViewById<TextView>(it).text.toString() }
        )
        view.findViewById<View>(R.id.upload_photo).performClick()
        // The upload button must start its picker for a result; that intent is answered below.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        val picked = Uri.parse("content://gallery.example/picked/1")
        // Opening this Uri through the content resolver now yields the PNG bytes, which are read
        // when the result arrives.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(picked) { Base64.getDecoder().decode(png).inputStream() }
        // Delivering RESULT_OK with the picked Uri as data is what makes the fragment load and
        // show the picture.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        val image = view.findViewById<ImageView>(R.id.image_profile)
        assertTrue(image.drawable is BitmapDrawable)
        // The stored text equals the Base64 the bytes were decoded from, so the picked file is
        // kept byte for byte.
        assertEquals(png, profile.imageInString)
        image.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun privacyRowAndLogout() {
        val activity = startDashboard()
        val view = activity.tapTab(2).requireView()
        view.findViewById<View>(R.id.privacy_ly).performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        view.findViewById<View>(R.id.logout).performClick()
        // Answering No must close the dialog and leave the user logged in.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_no).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(UserSessionManager(activity).isUserLoggedIn)
        view.findViewById<View>(R.id.logout).performClick()
        // Answering Yes must clear the session and start the login screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        assertFalse(UserSessionManager(activity).isUserLoggedIn)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
