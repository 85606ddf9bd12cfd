/*
 * Hosts the sign-in screen. Creating the activity sets the loading screen and, on first creation
 * only, asks the view model for the welcome title. The sign-in's answer comes back through
 * onActivityResult, which hands it to LoginRedirectTask on the lifecycle scope.
 */
package auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import app.addresses.LoadingScreens
import app.di.AppComponent
import app.di.BaseViewModelActivity
import app.login.LoginRedirectTask
import app.login.LoginViewModel
import kotlinx.coroutines.launch
import l0.g_2

/**
 * The welcome screen: shows the title and the spinner while the sign-in runs, and hands the
 * sign-in's redirect to LoginRedirectTask.
 */
class LoginActivity : BaseViewModelActivity<LoginViewModel>(LoginViewModel::class.java) {

    override fun injectActivity() {
        AppComponent.of(this).activityComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The composable is called in its compiled form, with the current composer wrapped and 0
        // for the changed flags.
        setContent { LoadingScreens.loadingScreen(viewModel, g_2(currentComposer), 0) }
        // A recreated activity keeps its view model, so the title is only loaded once.
        if (savedInstanceState == null) {
            viewModel.loadWelcomeTitle()
        }
    }

    @Deprecated("AuthDataSource starts the sign-in with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored here.
        if (requestCode == AUTH_REQUEST_CODE) {
            // A missing result intent becomes an empty one, so the task always receives an intent;
            // the coroutine is tied to the activity's lifecycle.
            lifecycleScope.launch { LoginRedirectTask(viewModel, data ?: Intent()).run() }
        }
    }

    private companion object {
        /** The request code AuthDataSource starts the sign-in with. */
        const val AUTH_REQUEST_CODE = 444
    }
}
