// Stand-in for the JitPack-only image picker com.github.Drjacky:ImagePicker. It builds a content
// picker intent (ACTION_GET_CONTENT, image/*) whose result data carries the picked image's Uri,
// whatever provider is set. A camera source, whose result carries no Uri, is beyond this stand-in.
package com.github.drjacky.imagepicker

import android.app.Activity
import android.content.Intent
import com.github.drjacky.imagepicker.constant.ImageProvider

class ImagePicker {

    class Builder {
        private var imageProvider = ImageProvider.BOTH

        fun provider(imageProvider: ImageProvider): Builder {
            this.imageProvider = imageProvider
            return this
        }

        /**
         * Calls back at once; the library first shows a camera-or-gallery dialog for BOTH.
         */
        fun createIntentFromDialog(onResult: (Intent) -> Unit) {
            onResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
    }

    companion object {
        fun with(@Suppress("UNUSED_PARAMETER") activity: Activity): Builder = Builder()
    }
}
