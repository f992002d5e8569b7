/*
 * Collects a service provider's registration details and submits them through
 * RegistrationMasterModel. The details are the phone number from the launching intent, the typed
 * name and email, the address fields, latitude and longitude, and two encoded images.
 * LocationService's callback fills the address fields first. A bottom dialog hosting a Google map
 * can then rewrite the address and pincode fields by geocoding the form text, a long press or a
 * marker drag. A successful registration reply stores the session, then requests approval status,
 * and the reply's flag opens ApprovalActivity for "W" or DashBoardActivity for "A". The progress
 * dialog started in onCreate is stopped by the location callback or by the isLoading observer.
 */
package com.nordano.carwashmaster.registrationmodel.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.approvalModel.activity.ApprovalActivity
import com.nordano.carwashmaster.approvalModel.model.ApprovalMasterModel
import com.nordano.carwashmaster.dashboardmodel.activity.DashBoardActivity
import com.nordano.carwashmaster.databinding.ActivityAddressChooseBinding
import com.nordano.carwashmaster.databinding.ActivityRegistrationBinding
import com.nordano.carwashmaster.extra.Base64AttachmentFile
import com.nordano.carwashmaster.extra.CustomProgressDialogLogo
import com.nordano.carwashmaster.extra.SnackBarLayout
import com.nordano.carwashmaster.extra.UserSessionManager
import com.nordano.carwashmaster.registrationmodel.model.RegistrationMasterModel
import com.nordano.carwashmaster.service.LocationService
import com.github.drjacky.imagepicker.ImagePicker
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class RegistrationActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMapLongClickListener,
    GoogleMap.OnMarkerDragListener {
    /**
     * Created lazily on first access, which happens only after a successful registration reply;
     * ViewModelProvider scopes it to this activity so it outlives configuration changes.
     */
    val approvalMasterModel: ApprovalMasterModel by lazy { ViewModelProvider(this)[ApprovalMasterModel::class.java] }
    /**
     * Holds the registration request and exposes registrationData and isLoading, which onCreate
     * observes.
     */
    private val registrationMasterModel: RegistrationMasterModel by lazy {
         ViewModelProvider(this)[RegistrationMasterModel::class.java]
    }
    lateinit var Svp_no:String
    private val customProgressDialog:CustomProgressDialogLogo by lazy {
        CustomProgressDialogLogo(this)
    }
    private val sessionManager: UserSessionManager by lazy {
        UserSessionManager(this)
    }
    lateinit var str_currentdate:String
    lateinit var Svp_mob:String
    /**
     * Filled only by the image launcher for slot 1; until an image is picked it stays empty, and
     * that empty value is what the register button sends and the zoom dialog receives.
     */
    var imageSVPString: String = ""
    var imageDOCString: String = ""
    /**
     * The one marker this activity tracks; every placement removes it first, so markers placed
     * through this field never pile up on the map.
     */
    private var previousMarker: Marker? = null
    private val TAG = "RegistrationActivity"
    /**
     * Passed with each permission request and matched again in onRequestPermissionsResult to
     * recognise the reply.
     */
    private val ACCESS_LOCATION_REQUEST_CODE = 10001
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private var imageSlot = 0
    /**
     * Holds the Double latitude converted with toString; Long below does the same for longitude.
     */
    var Lat:String = ""
    var Long:String = ""
    lateinit var token:String
    lateinit var svpId:String
    lateinit var Name:String
    lateinit var Email_id:String
    lateinit var Pin:String
    lateinit var svp_address_id:String
    lateinit var address:String

    lateinit var binding: ActivityRegistrationBinding
    private lateinit var mMap: GoogleMap
    /**
     * Assigned in AddressChoose, which is also the only place that registers the map callbacks
     * that read it.
     */
    private lateinit var geocoder: Geocoder
    /**
     * Re-inflated every time AddressChoose runs, so the map callbacks always write into the most
     * recently opened dialog.
     */
    lateinit var bindingDialog: ActivityAddressChooseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_registration)
        supportActionBar?.hide()
        // getStringExtra gives null for a missing extra, and toString on that null gives the
        // four-letter text "null", so these fields are never left unset.
        svpId = intent.getStringExtra("svpId").toString()
        Svp_mob = intent.getStringExtra("phone").toString()
        token = intent.getStringExtra("token").toString()
        binding.phone.setText(Svp_mob)
        val currentLocalDate = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // With the pattern yyyy-MM-dd the date becomes a four-digit year, two-digit month and
        // two-digit day joined by hyphens.
        str_currentdate = currentLocalDate.format(formatter)
        // The dialog stays up until the first address arrives from LocationService, or until
        // isLoading reports false.
        customProgressDialog.start()
        LocationService.init(this)
        // Lat and Long are assigned only in this callback. The register button and loginUser both
        // read them, so tapping register before this callback has fired sends them empty.
        LocationService.setAddressChangeListener { fullAddress, latitude, longitude, pincode, buildingName, plotNo, sector, area ->
            Log.d(TAG, "Received address: $fullAddress")
            // Each part of the resolved address goes into its own form field, and the user can
            // still edit the fields afterwards.
            binding.address.setText(fullAddress)
            binding.pinCode.setText(pincode)
            binding.buildingName.setText(buildingName)
            binding.plotNo.setText(plotNo)
            binding.sectorNo.setText(sector)
            binding.area.setText(area)

            // You can also collect lat-long values as needed
            Lat = latitude.toString()
            Long = longitude.toString()
            // Once one address has arrived, further location updates are stopped and the progress
            // dialog started above is closed.
            LocationService.removeLocationUpdates()
            customProgressDialog.stop()
        }
        binding.address.setOnClickListener {
            // Opens the map dialog, where the user can pick a different address on the map.
            AddressChoose()
        }
        binding.chooseImage.setOnClickListener {
            // imageSlot tells the shared launcher which slot to fill: 1 fills the imageViewSvp
            // picture and imageSVPString, 2 fills the imageViewID picture and imageDOCString.
            imageSlot = 1
            ImagePicker.with(this)
                .provider(ImageProvider.BOTH)
                .createIntentFromDialog { launcher.launch(it) }
        }
        binding.chooseImageID.setOnClickListener {
            imageSlot = 2
            ImagePicker.with(this)
                .provider(ImageProvider.BOTH)
                .createIntentFromDialog { launcher.launch(it) }
        }
        binding.imageViewSvp.setOnClickListener {
            // Opens the zoom dialog with whatever string the slot holds, which is empty if no
            // image has been picked.
            Base64AttachmentFile.imageZoomDialog(this,imageSVPString)
        }
        binding.imageViewID.setOnClickListener {
            Base64AttachmentFile.imageZoomDialog(this,imageDOCString)
        }
        binding.registerBtn.setOnClickListener {
            // Every field is read at tap time and passed as it is; this method does no validation
            // of its own.
            registrationMasterModel.getRegistrationRequest(svpId,Svp_mob,
                binding.name.text.toString(),
                binding.emailId.text.toString(),
                binding.pinCode.text.toString(),
                Lat,
                Long,
                imageSVPString,
                imageDOCString,
                binding.address.text.toString(),
                binding.buildingName.text.toString(),
                binding.plotNo.text.toString(),
                binding.sectorNo.text.toString(),
                binding.area.text.toString())
        }
        // A null list means the request failed and shows a snackbar; otherwise every item in the
        // list is handled in turn, so a list of several items triggers several logins or messages.
        registrationMasterModel.registrationData.observe(this){list->
            if (list == null){
                SnackBarLayout(binding.relativeLayout,"Server Not Response Properly")
            }else{
                for(item in list){
                    if (item.status == "success"){
                        // The third argument is the message from the reply item, stored alongside
                        // the form values and coordinates.
                        sessionManager.loginUser(svpId,
                            binding.address.text.toString(),
                            item.message,
                            Svp_mob,
                            binding.name.text.toString(),
                            binding.emailId.text.toString(),
                            binding.pinCode.text.toString(),
                            Lat,Long,imageSVPString)
                        // The approval request uses the contact that the session manager returns
                        // after loginUser has run above.
                        approvalMasterModel.getApprovalRequest(sessionManager.getSvpContact().toString())
                        // One observer handles every approval reply, however often success arrives.
                        if (!approvalMasterModel.approvalMessageReceive.hasObservers()) approvalMasterModel.approvalMessageReceive.observe(this){
                            if (it == null){
                                SnackBarLayout(binding.relativeLayout,"Server Not Response Properly")
                            }else{
                                // "W" forwards the phone, flag and message to the approval screen,
                                // and "A" goes straight to the dashboard; both finish this
                                // activity, and any other flag leaves the user here with no
                                // message.
                                if (it.msg_flag == "W"){
                                    val intent = Intent(this, ApprovalActivity::class.java)
                                    intent.putExtra("phone_no",it.phone)
                                    intent.putExtra("message_flag",it.msg_flag)
                                    intent.putExtra("message_get",it.msg)
                                    startActivity(intent)
                                    finish()
                                }else if (it.msg_flag == "A"){
                                    startActivity(Intent(this,DashBoardActivity::class.java))
                                    finish()
                                }
                            }
                        }
                    }else{
                        SnackBarLayout(binding.relativeLayout,"Something Went wrong please try again")
                    }
                }
            }
        }
        // Shows the progress dialog while a request is in flight and hides it when the request
        // ends.
        registrationMasterModel.isLoading.observe(this) {
            if (it) {
                customProgressDialog.start()
            } else {
                customProgressDialog.stop()
            }
        }

    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as registerForActivityResult requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Cancelled or failed picks fail the RESULT_OK check and leave both images
                // unchanged.
                val uri = it.data?.data!!
                // Any other slot, such as the initial 0, ignores the picked image.
                when (imageSlot) {
                    1 -> {
                        binding.imageViewSvp.setImageURI(uri)
                        imageSVPString = Base64AttachmentFile.convertAttachmentToString(this, uri)
                    }

                    2 -> {
                        binding.imageViewID.setImageURI(uri)
                        imageDOCString = Base64AttachmentFile.convertAttachmentToString(this, uri)
                    }
                }

            }
        }
    /**
     * Builds a full-width dialog anchored to the bottom of the screen, holding the map and an
     * address field.
     */
    fun AddressChoose(){
        val addressDialog = Dialog(this)
        addressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled, so the add button is the only way to close it and remove
        // the map fragment.
        addressDialog.setCancelable(false)
        addressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowAnimations = addressDialog.window?.attributes?.windowAnimations ?: R.style.popup_window_animation
        bindingDialog = DataBindingUtil.inflate(layoutInflater, R.layout.activity_address_choose, null, false)
        addressDialog.setContentView(bindingDialog.root)
        addressDialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        addressDialog.show()
        // The cast requires a SupportMapFragment with id map to be present in the activity's
        // fragment manager once the dialog content has been set.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady on this activity receives the map once it is ready.
        mapFragment.getMapAsync(this)
        geocoder = Geocoder(this)
        // zoomToUserLocation reads this client, so it must be assigned before a location
        // permission is granted.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        // The address and pincode fields are already updated by the map callbacks, so closing is
        // all that remains, with the map fragment that joined the activity's fragment manager
        // removed so that the next dialog can inflate it again.
        bindingDialog.add.setOnClickListener {
            supportFragmentManager.beginTransaction().remove(mapFragment).commitNow()
            addressDialog.dismiss()
        }
    }

    /**
     * Sets up the map listeners, then deals with location permission, then places a marker from
     * the address text already in the form.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        mMap.setOnMapLongClickListener(this)
        mMap.setOnMarkerDragListener(this)


        // location stuff
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // access granted
            enableUserLocation()
            // The last-location listener fires later, asynchronously, so its marker can replace
            // the one placed below from the form's address.
            zoomToUserLocation()
        } else {
            // Both branches request the same permission, and the answer is handled in
            // onRequestPermissionsResult.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // showing a dialog to get permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    ACCESS_LOCATION_REQUEST_CODE
                )
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    ACCESS_LOCATION_REQUEST_CODE
                )
            }
        }

        // The form's address is looked up so the marker starts there. If the geocoder throws
        // IOException, the error is only logged and the form fields are left unchanged.
        try {
            // Forward-geocodes the form's address text, asking for at most one match.
            val addresses = geocoder.getFromLocationName(binding.address.text.toString(), 1)
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0]
                val streetAddress = address.getAddressLine(0)
                val latLng = LatLng(address.latitude, address.longitude)
                val pincode = address.postalCode
                // Remove the previous marker if it exists
                previousMarker?.remove()
                previousMarker = mMap.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title(streetAddress)
                        .draggable(true)
                )
                // The camera zooms to level 16 here, which shows more of the surroundings than the
                // level 20 used for the device location.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
                // The result goes to both the dialog's field and the form's field, and the pincode
                // field is overwritten as well.
                bindingDialog.address.setText(streetAddress)
                binding.address.setText(streetAddress)
                binding.pinCode.setText(pincode)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * Returns without changes when neither fine nor coarse location permission is granted;
     * otherwise turns on the map's my-location layer.
     */
    private fun enableUserLocation() {

        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            return
        }
        // Enable the location layer. Request the location permission if needed.
        mMap.isMyLocationEnabled = true
    }

    /**
     * Uses the same permission check as enableUserLocation, then asks the fused client for its
     * last known position.
     */
    private fun zoomToUserLocation() {

        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            return
        }

        // lastLocation can be null, for example when the device has no recent fix, and then the
        // camera and marker stay as they are.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                val latLng = LatLng(location.latitude, location.longitude)
                previousMarker?.remove()
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20f))
                // This marker has no title and is not draggable, so the drag callbacks never fire
                // for it; a long press replaces it.
                previousMarker = mMap.addMarker(MarkerOptions().position(latLng))
            }
        }
    }

    /**
     * Reverse-geocodes the pressed point; if no address comes back, the marker and fields stay
     * unchanged.
     */
    override fun onMapLongClick(latLng: LatLng) {
        Log.d(TAG, "onMapLongClick: $latLng")
        try {
            val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0]
                val streetAddress = address.getAddressLine(0)
                val pincode = address.postalCode
                previousMarker?.remove()
                // The new marker is green and draggable, so the drag callbacks can move it later.
                previousMarker = mMap.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title(streetAddress)
                        .draggable(true)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
                )
                bindingDialog.address.setText(streetAddress)
                binding.address.setText(streetAddress)
                binding.pinCode.setText(pincode)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the marker green when a drag starts, matching the colour used by long-press markers.
     */
    override fun onMarkerDragStart(marker: Marker) {
        Log.d(TAG, "onMarkerDragStart: ")
        // Change marker icon color when dragging starts
        marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
    }

    /**
     * Fires repeatedly while the marker moves, so the address fields follow the marker throughout
     * the drag.
     */
    override fun onMarkerDrag(marker: Marker) {

        Log.d(TAG, "onMarkerDrag: ")
        // Reverse geocode the new position to get address and pincode
        updateUIWithMarkerPosition(marker.position)
    }

    /**
     * Sets the fields one last time from the marker's final position.
     */
    override fun onMarkerDragEnd(marker:Marker) {
        Log.d(TAG, "onMarkerDragEnd: ")
        // Reverse geocode the new position to get address and pincode
        updateUIWithFinalMarkerPosition(marker.position)
    }

    /**
     * Only one permission is ever requested, so only the first result is checked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == ACCESS_LOCATION_REQUEST_CODE) {
            // A denial, or an empty result from an interrupted request, leaves the map without the
            // location layer or the zoom to the device.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // we have the permission
                enableUserLocation()
                zoomToUserLocation()
            }
        }
    }
    /**
     * Runs two separate lookups for the same position, taking the address from the first and the
     * pincode from the second, then writes both into the dialog and the form.
     */
    private fun updateUIWithMarkerPosition(position: LatLng) {
        // Update UI with the address and pincode of the new marker position
        val address = getAddressAndPincodeFromLocation(position).first
        // Unlike onMapLongClick, a failed lookup still overwrites the fields, leaving the
        // placeholder text in them.
        val pincode = getAddressAndPincodeFromLocation(position).second
        bindingDialog.address.setText(address)
        binding.address.setText(address)
        binding.pinCode.setText(pincode)
    }

    /**
     * Used at drag end; it writes the same three fields in the same way as
     * updateUIWithMarkerPosition.
     */
    private fun updateUIWithFinalMarkerPosition(position: LatLng) {
        val address = getAddressAndPincodeFromLocation(position).first
        val pincode = getAddressAndPincodeFromLocation(position).second
        bindingDialog.address.setText(address)
        binding.address.setText(address)
        binding.pinCode.setText(pincode)

    }

    /**
     * If the geocoder finds nothing or fails with IOException, placeholder text is returned, and
     * that text is written into the form fields. A missing address line or postal code becomes an
     * empty string.
     */
    private fun getAddressAndPincodeFromLocation(position: LatLng): Pair<String, String> {
        // A Geocoder created here, used only for this call, lets this method work without relying
        // on the geocoder field.
        val geocoder = Geocoder(this)
        val addresses = try {
            geocoder.getFromLocation(position.latitude, position.longitude, 1)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        // At most one result is requested, so the first entry is the only candidate.
        return if (!addresses.isNullOrEmpty()) {
            val address = addresses[0]
            val addressLine = address.getAddressLine(0) ?: ""
            val pincode = address.postalCode ?: ""
            Pair(addressLine, pincode)
        } else {
            Pair("Address not found", "Pincode not found")
        }
    }
}
