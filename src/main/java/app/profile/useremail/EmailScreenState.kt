package app.profile.useremail

import app.di.GenericLoaderEvent
import base.BaseViewModel

/** Sets the e-mail screen's state: content, error or loading (BaseViewModel.CONTENT ...). */
internal fun BaseViewModel.setLoadState(state: Int) = setViewState(state)

/** The generic loader event, under the name that tells what it does to a shown loader. */
internal val GenericLoaderEvent.Hide: GenericLoaderEvent get() = GenericLoaderEvent
