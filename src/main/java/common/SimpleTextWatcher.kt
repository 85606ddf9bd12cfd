/*
 * Default bodies let an implementing object override just the one TextWatcher callback it reacts
 * to.
 */
package common

import android.text.Editable
import android.text.TextWatcher

/** A [TextWatcher] whose callbacks do nothing unless overridden. */
interface SimpleTextWatcher : TextWatcher {
    /**
     * Each default returns Unit and touches nothing, so an override need not call super.
     */
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(text: Editable?) = Unit
}
