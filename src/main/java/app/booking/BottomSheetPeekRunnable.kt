/*
 * Sets the activity's bottom sheet peek height, collapses the sheet, then asks the view model to
 * reload the booking. The height comes from measuredHeight, so the result only makes sense once
 * the views have been measured.
 */
package app.booking

import android.view.View
import app.di.BaseBannerFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belronex.booking.presentation.BookingActivity

internal class BottomSheetPeekRunnable(
    private val activity: BookingActivity,
    private val presenter: BaseBannerFragment<*>,
    private val sheetView: View
) : Runnable {

    override fun run() {
        // Example: a 400 px sheet and a 120 px bannerContainer give 520 when hasBannerAction() is
        // true, otherwise 400.
        val peekHeight = when (val hasBannerAction = presenter.hasBannerAction()) {
            true -> sheetView.measuredHeight + activity.binding.bannerContainer.measuredHeight
            false -> sheetView.measuredHeight
        }
        // The peek height is set before STATE_COLLAPSED, so the collapse uses the new height.
        activity.bottomSheetBehaviour.setPeekHeight(peekHeight)
        activity.bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED)
        activity.viewModel.reloadBooking()
    }
}
