/*
 * Once a driver image loads, this target posts to the fragment's driver image view so that the
 * callback is told the image is ready on the UI thread.
 */
package app.pairing.ui

import android.graphics.drawable.Drawable
import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment
import image.ImageCallback
import image.ImageTarget

internal class DriverImageTarget(
    private val fragment: PairingCodeValidationFragment,
    private val callback: ImageCallback
) : ImageTarget() {
    override fun onImageLoaded(drawable: Drawable) {
        fragment.binding.driverImage.post { callback.onImageReady() }
    }
}
