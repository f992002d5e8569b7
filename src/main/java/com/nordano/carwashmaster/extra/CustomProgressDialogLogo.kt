package com.nordano.carwashmaster.extra

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.nordano.carwashmaster.databinding.ProgressDiaglogViewBinding

/**
 * The loading dialog with the logo animation; it stays until stop(), as the back key does not
 * cancel it.
 */
class CustomProgressDialogLogo(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressDiaglogViewBinding.inflate(layoutInflater).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }

    fun start() {
        if (!isShowing) {
            show()
        }
    }

    fun stop() {
        if (isShowing) {
            dismiss()
        }
    }
}
