// Stand-in for ImageProvider of the JitPack-only image picker com.github.Drjacky:ImagePicker.
package com.github.drjacky.imagepicker.constant

enum class ImageProvider {
    BOTH, GALLERY, CAMERA
}
