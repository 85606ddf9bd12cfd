package viewmodel

import androidx.lifecycle.LiveData
import app.ui.booking.OptionItem
import app.ui.offer.FleetItem
import bookingsummary.BookingSummary
import components.ButtonState
import model.CellItem
import notice.NoticeState

/**
 * What the offer screen draws: whether it loads or shows its content, the options, the selected
 * offer's cell, the fleets, the booking's details, a notice and the book button.
 */
interface ViewStateHolder {
    fun isLoading(): LiveData<Boolean>

    fun isContent(): LiveData<Boolean>

    fun options(): LiveData<List<OptionItem>>

    fun cellItem(): LiveData<CellItem?>

    fun fleets(): LiveData<List<FleetItem>>

    fun bookingDetails(): LiveData<BookingSummary?>

    fun notice(): LiveData<NoticeState?>

    fun bookButton(): LiveData<ButtonState>
}
