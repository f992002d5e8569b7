/*
 * Checks the registration form opened after login. Once location permission is granted and a fix
 * arrives, the form fills from the geocoded address and takes two pictures. Registering then saves
 * the session and opens the approval screen, and the backend keeps the uploaded document.
 * openWithLocation does the shared setup, pick answers a picture request, and the other tests
 * cover the address dialog and the error messages.
 */
package com.nordano.carwashmaster.registrationmodel.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.nordano.carwashmaster.Backend
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.approvalModel.activity.ApprovalActivity
import com.nordano.carwashmaster.extra.UserSessionManager
import com.nordano.carwashmaster.loginmodel.activity.logIn
import com.nordano.carwashmaster.loginmodel.model.LoginMasterModel
import com.nordano.carwashmaster.showsText
import com.nordano.carwashmaster.waitUntil
import java.util.Base64
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RegistrationActivityTest.PlaceGeocoder::class])
class RegistrationActivityTest {
    /** LocationService makes its own Geocoder; every Geocoder gets this one place. */
    @Implements(Geocoder::class)
    class PlaceGeocoder {
        /**
         * Coordinates and maxResults are ignored, so any fix resolves to this single address.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.ENGLISH).apply {
                // Each value below turns up in its own form field in the first test: address line,
                // postal code, building, plot, sector and area.
                setAddressLine(0, "12, MG Road, Kothrud, Pune")
                postalCode = "411038"
                premises = "Sai Residency"
                subThoroughfare = "12"
                subLocality = "Sector 5"
                locality = "Kothrud"
            })
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Ten digits, which the backend's login check requires; the first test expects this number to
     * register as svp_id 4.
     */
    private val phone = "9000000002"

    @Before
    fun setUp() {
        Backend.restart()
    }

    /**
     * Opens the form as OtpActivity does for a provider that just logged in, grants the location permission
     * that it asks for, and lets a location fix arrive unless fix is false.
     */
    private fun openWithLocation(fix: Boolean = true): RegistrationActivity {
        val otp = logIn(phone)
        val intent = Intent(app, RegistrationActivity::class.java).putExtra("svpId", otp.getStringExtra("svp_id"))
            .putExtra("phone", phone).putExtra("token", otp.getStringExtra("token"))
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        // The form asks for permissions while starting, and fine location must be in that request.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // A zero-filled IntArray reads as PERMISSION_GRANTED for every entry, matching the grant
        // just made.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        // Later nextStartedActivity checks then see only activities started after this point.
        shadowOf(app).clearNextStartedActivities()
        // Without a fix the form stays without a location, which the failure test relies on.
        if (!fix) return activity
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.5; longitude = 73.8 })
        // Idling the main looper runs the queued location update and what follows from it, so the
        // fields are filled before returning.
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog must be closed once the fix has been handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        return activity
    }

    /** Answers the picker with an app picture: Robolectric's ImageDecoder can't decode file:// pictures. */
    private fun RegistrationActivity.pick(button: Int, picture: Int) {
        // The button must start a picker intent, which is taken off the queue and answered with a
        // resource Uri for the given drawable id.
        findViewById<View>(button).performClick()
        val request = shadowOf(app).nextStartedActivity
        val uri = Uri.parse("android.resource://${app.packageName}/$picture")
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun locationAndPicturesFillTheFormAndRegisterWaitsForApproval() {
        val activity = openWithLocation()
        // Phone comes from the intent extra; the other six values come from the Geocoder shadow.
        val fields = listOf(R.id.phone, R.id.address, R.id.pinCode, R.id.building_name, R.id.plot_no, R.id.sector_no, R.id.area)
        assertEquals(
            listOf(phone, "12, MG Road, Kothrud, Pune", "411038", "Sai Residency", "12", "Sector 5", "Kothrud"),
            fields.map { activity.findViewById<TextView>(it).text.toString() }
        )
        activity.pick(R.id.chooseImage, R.drawable.no_image)
        activity.pick(R.id.chooseImageID, R.drawable.list_back_green)
        assertNotNull(activity.findViewById<ImageView>(R.id.image_view_svp).drawable)
        activity.findViewById<EditText>(R.id.name).setText("Kiran Jadhav")
        activity.findViewById<View>(R.id.register_btn).performClick()

        // The registration reply arrives later, so the test waits until an activity has been
        // started.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ApprovalActivity::class.java.name, next.component!!.className)
        // W is the flag the backend's approval reply gives a provider that has registered but is
        // not yet approved.
        assertEquals("W", next.getStringExtra("message_flag"))
        val session = UserSessionManager(app)
        // For svp_id 4 the svp number is "SVP" plus "4" padded to four digits, which gives
        // SVP0004.
        assertEquals("4", session.svpId)
        assertEquals("SVP0004", session.svpIdNo)
        assertEquals(phone, session.svpContact)
        assertFalse(ShadowLog.getLogs().any { phone in it.msg })
        // Logging in again with the same number returns the registered profile, whose Document
        // field carries the second picture.
        val again = LoginMasterModel(app).apply { getLoginRequest(phone, "") }.loginDataResponse
        waitUntil { again.value != null }
        // The expected value is the Base64 of the raw drawable bytes, so the document must be
        // uploaded without re-encoding.
        val document = app.resources.openRawResource(R.drawable.list_back_green).readBytes()
        assertEquals(Base64.getEncoder().encodeToString(document), again.value!!.Document)
    }

    @Test
    fun addressDialogClosesOnAddAndOpensAgain() {
        val activity = openWithLocation()
        // Two rounds show that Add closes the dialog and that tapping the address field opens it
        // again.
        repeat(2) {
            activity.findViewById<View>(R.id.address).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(R.id.add).performClick()
            assertFalse(dialog.isShowing)
        }
    }

    /** Register is tapped before any location fix has arrived. */
    @Test
    fun failedRegistrationAndStoppedServerShowMessages() {
        val activity = openWithLocation(fix = false)
        val root = activity.window.decorView
        // With no name typed and no fix, this first tap must end in the generic failure message.
        activity.findViewById<View>(R.id.register_btn).performClick()
        waitUntil { root.showsText("Something Went wrong please try again") }
        activity.findViewById<EditText>(R.id.name).setText("Kiran Jadhav")
        // With the server stopped, the next call cannot connect and must give the server message
        // instead.
        Backend.stop()
        activity.findViewById<View>(R.id.register_btn).performClick()
        waitUntil { root.showsText("Server Not Response Properly") }
        // Neither failure may save a provider id or start another screen.
        assertNull(UserSessionManager(app).svpId)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
