/*
 * Accept callback for the native pay prompt, which launches acceptNativePayDialog in a
 * view-model-scope coroutine and returns without waiting.
 */
package app.offer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ry.p0_2

internal class NativePayAcceptedRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(p0_2.b) {
            viewModel.acceptNativePayDialog()
        }
    }
}
