package image

import android.graphics.drawable.Drawable
import coil.target.Target

/** Where a loaded image goes (a Coil target): it keeps the image and hands it to [onImageLoaded]. */
abstract class ImageTarget : Target {
    /** The image loaded, once it is. */
    var drawable: Drawable? = null
        private set

    abstract fun onImageLoaded(drawable: Drawable)

    override fun onSuccess(result: Drawable) {
        drawable = result
        onImageLoaded(result)
    }
}

/** Told when an image is ready to show. */
fun interface ImageCallback {
    fun onImageReady()
}
