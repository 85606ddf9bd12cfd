package app.dialog

import com.google.android.material.snackbar.Snackbar

/** How long a banner stays: [INDEFINITE] keeps it until it is dismissed. */
object BannerDuration {
    const val INDEFINITE = Snackbar.LENGTH_INDEFINITE
}
