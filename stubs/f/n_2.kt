// Stand-in for the minified name f.n_2: m hands on to androidx.lifecycle.viewModelScope (as the
// ry.e0_2 scope that Java callers name); f to Compose's Modifier.clip.
package f

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ry.e0_2

object n_2 {
    @JvmStatic
    fun m(viewModel: ViewModel): e0_2 = e0_2(viewModel.viewModelScope)

    fun f(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
