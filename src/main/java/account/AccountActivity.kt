package account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import about.AboutFragment
import app.di.AppComponent
import app.di.BaseViewModelActivity
import base.BaseViewModel
import profile.ProfileFragment

/**
 * The passenger's account screens, which the side menu opens: the profile (and from it the names
 * and the e-mail screens), or the about screen ([EXTRA_SCREEN] [ABOUT]). AccountNavigator moves
 * between them.
 */
class AccountActivity : BaseViewModelActivity<BaseViewModel>(BaseViewModel::class.java) {

    override fun injectActivity() {
        AppComponent.of(this).activityComponent().inject(this)
    }

    override fun injectFragment(fragment: Fragment) {
        AppComponent.of(this).fragmentComponent().inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val screen = if (intent.getStringExtra(EXTRA_SCREEN) == ABOUT) AboutFragment() else ProfileFragment()
            supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commit()
        }
    }

    companion object {
        const val EXTRA_SCREEN = "screen"
        const val PROFILE = "profile"
        const val ABOUT = "about"

        fun intent(context: Context, screen: String): Intent =
            Intent(context, AccountActivity::class.java).putExtra(EXTRA_SCREEN, screen)
    }
}
