/*
 * Runs the version check once, then moves on to sign-in when the view model allows it.
 */
package splash

import android.content.Intent
import android.os.Bundle
import app.di.AppComponent
import app.di.BaseViewModelActivity
import auth.LoginActivity

/**
 * The launcher: checks the app version, then opens the sign-in.
 */
class SplashActivity : BaseViewModelActivity<SplashViewModel>(SplashViewModel::class.java) {

    override fun injectActivity() {
        AppComponent.of(this).activityComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.proceed.observe(this) {
            startActivity(Intent(this, LoginActivity::class.java))
            // Finishing removes the splash from the back stack, so back from sign-in does not
            // return here.
            finish()
        }
        // A recreated activity does not check again; the observer still gets proceed's last value.
        if (savedInstanceState == null) {
            viewModel.checkVersion()
        }
    }
}
