package app.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di.AppComponent
import app.di.BaseViewModelActivity
import base.BaseViewModel

/**
 * The onboarding, which a sign-in that is only Authenticated leads to: its steps, one screen each,
 * in turn (terms, names, e-mail, payment); OnboardingNavigator moves on as each is completed.
 */
class OnboardingActivity : BaseViewModelActivity<BaseViewModel>(BaseViewModel::class.java) {

    override fun injectActivity() {
        AppComponent.of(this).activityComponent().inject(this)
    }

    override fun injectFragment(fragment: Fragment) {
        AppComponent.of(this).fragmentComponent().inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, OnboardingNavigator.firstStep()).commit()
        }
    }
}
