// Stand-in for the minified name zu.a_2: Hilt's FragmentGetContextFix; a hands on to isFragmentGetContextFixDisabled.
package zu

import android.content.Context
import dagger.hilt.android.flags.FragmentGetContextFix

object a_2 {
    @JvmStatic
    fun a(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}
