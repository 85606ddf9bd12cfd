// Stand-in for the minified name bv.a_2: Hilt's DefaultViewModelFactories; b hands on to getFragmentFactory.
package bv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

object a_2 {
    @JvmStatic
    fun b(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegate)
}
