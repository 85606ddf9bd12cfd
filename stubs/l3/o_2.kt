// Stand-in for the minified name l3.o_2: hands on to androidx.core.view.OnApplyWindowInsetsListener
// (a = onApplyWindowInsets).
package l3

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

interface o_2 : OnApplyWindowInsetsListener {
    fun a(view: View, insets: WindowInsetsCompat): WindowInsetsCompat

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = a(v, insets)
}
