package app.settip

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.di.AppComponent
import app.di.BaseViewModelActivity
import app.layout.BaseScreenLayout
import app.ride.PrimaryButton
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.form.ButtonList
import model.ToolbarState

/**
 * The side menu's tips: the passenger's default tip (DefaultTipMenuViewModel), chosen from the
 * tips offered and saved with the summary's button; the back arrow closes it.
 */
internal class DefaultTipActivity : BaseViewModelActivity<DefaultTipMenuViewModel>(DefaultTipMenuViewModel::class.java) {

    override fun injectActivity() = AppComponent.of(this).activityComponent().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { DefaultTipScreen(viewModel) }
        if (savedInstanceState == null) {
            viewModel.configureToolbar()
            viewModel.refresh()
        }
    }
}

/**
 * The tips as the menu's buttons, then the save button of the summary: it takes taps while a chosen
 * tip waits to be saved and shows progress while the save is under way.
 */
@Composable
internal fun DefaultTipScreen(viewModel: DefaultTipMenuViewModel) {
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val toolbar by viewModel.toolbarState.observeAsState(ToolbarState())
    val items by viewModel.menuItems.observeAsState(emptyList())
    val summary by viewModel.summaryState.observeAsState()
    PassengerAppTheme {
        BaseScreenLayout(isLoading = isLoading, isContent = isContent, isError = isError, toolbar = toolbar) {
            ButtonList(items)
            summary?.let {
                PrimaryButton(Modifier.fillMaxWidth().padding(Dimens.contentPadding), it)
            }
        }
    }
}
