/*
 * Posts a BusinessPaymentSelectedDialogEvent on a real BookingActivity's view model and works the
 * dialog the activity shows for it. The test records which of the event's three callbacks each way
 * out of the dialog calls and, for yes, the checkbox state it is handed.
 */
package binding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import app.di.BusinessPaymentSelectedDialogEvent
import com.belronex.booking.presentation.BookingActivity
import common.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A dialog event with a checkbox, as the booking host shows it: its buttons hand on the checkbox's state. */
@RunWith(RobolectricTestRunner::class)
class CheckBoxDialogTest {

    /**
     * Walks the view tree depth first and collects every CheckBox.
     */
    private fun checkBoxes(view: View): List<CheckBox> = when (view) {
        is CheckBox -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { checkBoxes(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun yesHandsOnTheCheckboxAndTheOtherWaysOutTheirOwnActions() {
        val activity = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        fun show(): AlertDialog {
            // Each call posts a fresh event, so every dialog starts with its checkbox unticked.
            activity.viewModel.events.value = Event(
                BusinessPaymentSelectedDialogEvent({ calls += "yes $it" }, { calls += "no" }, { calls += "cancel" })
            )
            // Idling the main looper lets the activity react to the event and show its dialog.
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }

        val dialog = show()
        val checkBox = checkBoxes(dialog.window!!.decorView).single()
        assertEquals(activity.getString(com.lehweride2.passengerapp.R.string.favourite_payment_method_business_payment_methods_dont_ask_again), checkBox.text)
        // Ticked only for the first dialog; the second yes then reports false.
        checkBox.performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        show().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        show().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Cancelling without a button must reach the third callback, which records "cancel".
        show().cancel()
        shadowOf(Looper.getMainLooper()).idle()

        // The order follows the order the dialogs were shown and closed.
        assertEquals(listOf("yes true", "yes false", "no", "cancel"), calls)
    }
}
