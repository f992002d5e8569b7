package com.nordano.carwashmaster.extra

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Base64
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import com.nordano.carwashmaster.R

object Base64AttachmentFile {

    fun convertAttachmentToString(context: Context, uri: Uri): String {
        return context.contentResolver.openInputStream(uri)!!.use {
            Base64.encodeToString(it.readBytes(), Base64.NO_WRAP)
        }
    }

    /**
     * Shows the Base64 image full size; an empty string shows the placeholder.
     */
    fun imageZoomDialog(activity: Activity, base64: String) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imageView = ImageView(activity)
        if (base64.isEmpty()) {
            imageView.setImageResource(R.drawable.no_image)
        } else {
            val bytes = Base64.decode(base64, Base64.NO_WRAP)
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
        dialog.addContentView(
            imageView,
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        dialog.show()
    }
}
