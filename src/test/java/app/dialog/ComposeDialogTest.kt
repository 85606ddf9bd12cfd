/*
 * Shows a dialog built on BaseComposeDialogFragment in the booking host twice. Its view model
 * gives a title and an annotated text, and its onDismiss both counts and closes the dialog. The
 * first showing is closed with OK, the second with back, and the count shows that each close went
 * through the view model.
 */
package app.dialog

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import app.di.ViewModelFactory
import com.belronex.booking.presentation.BookingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** A dialog on BaseComposeDialogFragment in the booking host: it shows its state, and OK and back both dismiss it. */
@RunWith(RobolectricTestRunner::class)
class ComposeDialogTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * onDismiss is handed to DialogViewModel; the two overrides give the texts the dialog shows.
     */
    class NoticeViewModel(application: Application, onDismiss: () -> Unit) : DialogViewModel(application, onDismiss) {
        override fun buildTitle() = "Pickup moved"
        override fun buildActions() = AnnotatedString("Your driver waits at the new pickup.")
    }

    class NoticeDialog : BaseComposeDialogFragment<NoticeViewModel>(NoticeViewModel::class.java)

    @Test
    fun okAndBackDismissTheDialogThroughItsViewModel() {
        driver.start()
        driver.signInAs("passenger")
        driver.waitFor { driver.activity is BookingActivity }
        val activity = driver.activity as BookingActivity
        var dismissals = 0
        /**
         * Each call makes a new dialog whose factory captures that dialog, so onDismiss closes the
         * one now shown; settle lets it draw before its texts are read.
         */
        fun show() = NoticeDialog().also { dialog ->
            dialog.viewModelFactory = ViewModelFactory {
                NoticeViewModel(activity.application) { dismissals++; dialog.dismiss() }
            }
            dialog.show(activity.supportFragmentManager, "notice")
            driver.settle()
        }

        show()
        assertTrue(driver.texts().containsAll(listOf("Pickup moved", "Your driver waits at the new pickup.", "OK")))
        driver.tap("OK")
        assertEquals(1, dismissals)
        assertTrue("Pickup moved" !in driver.texts())

        show()
        /**
         * The count reaching 2 shows that back also went through the view model's onDismiss, not
         * only the dialog's own closing.
         */
        driver.back()
        assertEquals(2, dismissals)
        assertTrue("Pickup moved" !in driver.texts())
    }
}
