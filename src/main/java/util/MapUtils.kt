package util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** View helpers for the screens' listeners. */
object MapUtils {
    /** Hides the soft keyboard that [view]'s window shows. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
