package app.dialog

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * What a banner fragment shows its next banner with: where it goes ([parentView], above
 * [anchorView]), how long ([length]), its text, its action, and the callbacks of its showing and
 * going. [snackbar] is the banner on screen.
 */
class BannerDialog(val context: Context) {
    var parentView: View? = null
    var anchorView: View? = null
    var length: Int = Snackbar.LENGTH_SHORT
    var cancelable: Boolean = true
    var titleRes: Int? = null
    var title: String? = null
    var actionTextRes: Int? = null
    var actionText: String? = null
    var onAction: (() -> Unit)? = null
    var onShown: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null
    var snackbar: Snackbar? = null

    /** Keeps a banner that is not cancelable from being swiped away. */
    class NoSwipeBehavior : BaseTransientBottomBar.Behavior() {
        override fun canSwipeDismissView(child: View): Boolean = false
    }
}
