package com.belronex.booking.presentation

import androidx.fragment.app.Fragment
import app.di.AppComponent
import app.di.BaseViewModelActivity
import base.BaseViewModel

/**
 * The booking host, which the sign-in opens; its screens come with the booking flow.
 */
class BookingActivity : BaseViewModelActivity<BaseViewModel>(BaseViewModel::class.java) {

    override fun injectActivity() {
        AppComponent.of(this).activityComponent().inject(this)
    }

    override fun injectFragment(fragment: Fragment) {
        AppComponent.of(this).fragmentComponent().inject(fragment)
    }
}
