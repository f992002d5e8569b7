package com.nordano.carwashmaster.extra

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Creating an instance shows the message in a Snackbar on the given view.
 */
class SnackBarLayout(view: View, message: String) {
    init {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
