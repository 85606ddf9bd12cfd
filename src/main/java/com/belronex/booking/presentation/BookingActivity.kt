package com.belronex.booking.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.booking.databinding.ActivityBookingBinding
import app.di.AppComponent
import app.di.BaseViewModelActivity
import base.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import menu.SideMenu

/**
 * The booking host, which the sign-in opens: a bottom sheet holding the booking nav host, through
 * which the coordinators show the flows' screens.
 */
class BookingActivity : BaseViewModelActivity<BaseViewModel>(BaseViewModel::class.java) {

    lateinit var binding: ActivityBookingBinding

    lateinit var bottomSheetBehaviour: BottomSheetBehavior<View>

    override fun injectActivity() {
        AppComponent.of(this).activityComponent().inject(this)
    }

    override fun injectFragment(fragment: Fragment) {
        AppComponent.of(this).fragmentComponent().inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bottomSheetBehaviour = BottomSheetBehavior.from(binding.container)
        SideMenu.attach(this)
    }

    companion object {
        /** Read by the merged tasks before they use the activity, as its static initialisation. */
        const val STATIC_MARKER = 0
    }
}
