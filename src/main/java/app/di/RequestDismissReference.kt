/*
 * A no-argument function object that calls requestDismiss on the receiver it wraps; a receiver
 * that is not a BaseViewModel makes invoke throw ClassCastException.
 */
package app.di

import app.base.BaseViewModel
import bw.k_2 as FunctionReferenceImpl

class RequestDismissReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        BaseViewModel::class.java,
        "requestDismiss",
        "requestDismiss()V",
        0
    ), () -> Unit {
    override fun invoke() {
        (receiver as BaseViewModel).requestDismiss()
    }
}
