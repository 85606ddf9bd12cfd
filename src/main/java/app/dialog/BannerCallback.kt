package app.dialog

import com.google.android.material.snackbar.Snackbar

/** Runs [dialog]'s callbacks when its banner is shown and when it has gone. */
class BannerCallback(private val dialog: BannerDialog) : Snackbar.Callback() {
    override fun onShown(sb: Snackbar?) {
        dialog.onShown?.invoke()
    }

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        dialog.onDismissed?.invoke()
    }
}
