/*
 * Profile tab that fills its fields from the saved session, lets the user pick a new photo,
 * previews that photo in a full-screen dialog, opens the policy screen and confirms logout through
 * a bottom dialog. A picked image goes from the picker intent through launcher into uri, the
 * profile ImageView and a Base64 string in imageInString, and the preview dialog reads uri later.
 * Confirming logout clears the session, opens LoginActivity and finishes the host activity.
 */
package com.nordano.carwashmaster.profileModel.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.databinding.FragmentProfileBinding
import com.nordano.carwashmaster.extra.Base64AttachmentFile
import com.nordano.carwashmaster.extra.CustomProgressDialogLogo
import com.nordano.carwashmaster.extra.UserSessionManager
import com.nordano.carwashmaster.loginmodel.activity.LoginActivity
import com.nordano.carwashmaster.profileModel.activity.PrivacyPolicyActivity
import com.github.drjacky.imagepicker.ImagePicker
import com.github.drjacky.imagepicker.constant.ImageProvider

class ProfileFragment : Fragment(R.layout.fragment_profile) {

    private lateinit var binding: FragmentProfileBinding

    /**
     * Created lazily because requireContext throws until the fragment is attached.
     */
    private val customProgressDialog by lazy {
        CustomProgressDialogLogo(requireContext())
    }

    /**
     * This is lazy for the same reason, and it is first read in onViewCreated, once a context
     * exists.
     */
    private val sessionManager by lazy {
        UserSessionManager(requireContext())
    }
    /**
     * Set only after a successful pick, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageInString: String
    lateinit var uri: Uri



    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment reaches STARTED.
     */
    internal val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled pick returns another code and leaves uri and imageInString unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                //Image Uri will not be null for RESULT_OK
                uri = it.data?.data!!

                // Use the uri to load the image
                binding.imageProfile.setImageURI(uri)
                // Encoded from the same uri, so the string always matches the image just shown.
                imageInString =
                    Base64AttachmentFile.convertAttachmentToString(requireContext(), uri)
                Log.d("ProfileFragment", imageInString)
            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind reuses the view already inflated from the layout passed to the Fragment
        // constructor.
        binding = FragmentProfileBinding.bind(view)

        // These values are copied from the session each time the view is created.
        binding.svpName.setText(sessionManager.svpName)
        binding.svpId.setText(sessionManager.svpIdNo)
        binding.svpNumber.setText(sessionManager.svpContact)
        binding.svpAddress.setText(sessionManager.svpAddress)
        binding.svpEmail.setText(sessionManager.svpEmail)
        binding.svpPincode.setText(sessionManager.svpPin)





        binding.uploadPhoto.setOnClickListener {

            // Casts the context to Activity, so the fragment must be attached. The picker offers
            // camera or gallery and hands its intent to launcher.
            ImagePicker.with(context as Activity)
                .provider(ImageProvider.BOTH)
                .createIntentFromDialog { launcher.launch(it) }

        }
        binding.imageProfile.setOnClickListener {
            // A new dialog is built on every tap.
            val imageDialog = Dialog(context as Activity)
            imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            imageDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val imageView = ImageView(context as Activity)
            // Without a picked image the placeholder is shown
            Glide.with(context as Activity)
                .load(if (::uri.isInitialized) uri else null).placeholder(R.drawable.no_image).into(imageView)

            // Match-parent params stretch the ImageView over the whole dialog window.
            val layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            imageDialog.addContentView(imageView, layoutParams)
            imageDialog.show()
        }

        binding.privacyLy.setOnClickListener {
            val intent = Intent(context,PrivacyPolicyActivity::class.java)
            startActivity(intent)

        }

        binding.logout.setOnClickListener {
              logout()
        }


    }

    private fun logout() {
        val logoutDialog = Dialog(context as Activity)
        logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        logoutDialog.setContentView(R.layout.logout_layout)
        logoutDialog.setCancelable(true)
        logoutDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The dialog slides in and out with the popup style.
        logoutDialog.window?.attributes?.windowAnimations = R.style.popup_window_animation
        // Full width, content height and bottom gravity make the dialog sit like a bottom sheet.
        logoutDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        logoutDialog.window?.setGravity(Gravity.BOTTOM)

        // findViewById only finds these buttons because setContentView with logout_layout ran
        // first.
        val btn_no: AppCompatButton = logoutDialog.findViewById(R.id.btn_no)
        val btn_yes: AppCompatButton = logoutDialog.findViewById(R.id.btn_yes)



        btn_yes.setOnClickListener {
            // The session is cleared before LoginActivity starts. Finishing the host activity
            // stops Back from returning to this screen.
            sessionManager.logoutUser()
            startActivity(Intent(context,LoginActivity::class.java))
            activity?.finish()
        }
        btn_no.setOnClickListener {
            // cancel closes the dialog without logging out, just as tapping outside does under
            // setCancelable(true).
            logoutDialog.cancel()
        }
        logoutDialog.show()


    }

}
