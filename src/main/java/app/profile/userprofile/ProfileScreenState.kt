package app.profile.userprofile

import android.app.Application
import androidx.annotation.StringRes
import base.BaseViewModel
import java.util.Locale

/** The delete-account button: its text, whether it is drawn as a danger, and its action. */
data class DeleteAccountState(val title: String, val danger: Boolean = false, val onClick: () -> Unit = {})

/** Where the profile screen stands: loading, showing the profile, or failed. */
enum class LoadingStatus(val viewState: Int) {
    Loading(BaseViewModel.LOADING),
    Normal(BaseViewModel.CONTENT),
    Error(BaseViewModel.ERROR),
}

internal fun BaseViewModel.setLoadingStatus(status: LoadingStatus) = setViewState(status.viewState)

internal fun BaseViewModel.getString(@StringRes resId: Int): String = getApplication<Application>().getString(resId)

/** The language's name as the profile shows it. */
internal fun Locale.displayName(): String = getDisplayName()
