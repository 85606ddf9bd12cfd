/*
 * Function object that asks the given view model to dismiss each time it is called.
 */
package app.di

import core.BaseViewModel

class DismissRequestFunction(private val viewModel: BaseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
