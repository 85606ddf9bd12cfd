/*
 * Callable handler that forwards every call to viewModel.requestDismiss.
 */
package app.di

import core.BaseViewModel

class DismissRequestHandler(private val viewModel: BaseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
