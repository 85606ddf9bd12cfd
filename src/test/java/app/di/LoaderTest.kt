/*
 * Hosts three small screens, one on each base class, in a BookingActivity built by Robolectric.
 * Each screen gets a LoaderViewModel through ViewModelFactory before it is attached. assertLoader
 * sets loader events on the view model's loaderEvent, idles the main looper so observers run, and
 * reads the shown dialog with ShadowDialog. The view model counts requestDismiss calls, so a
 * cancelled loader can be seen reaching it.
 */
package app.di

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import base.BaseViewModel
import com.belronex.booking.presentation.BookingActivity
import common.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The loader of a screen on each base (fragment, bottom sheet, banner fragment), in the booking host, as its view model drives it. */
@RunWith(RobolectricTestRunner::class)
class LoaderTest {

    /**
     * Counts requestDismiss calls instead of dismissing anything, so a test can check how many
     * times a cancel reached the view model.
     */
    class LoaderViewModel(application: Application) : BaseViewModel(application) {
        var dismissRequests = 0

        override fun requestDismiss() {
            dismissRequests++
        }
    }

    /**
     * Calls the base's onCreateView, then returns an empty FrameLayout, so the screen adds no
     * texts of its own next to the loader's.
     */
    class LoaderFragment : BaseViewModelFragment<LoaderViewModel>(LoaderViewModel::class.java) {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            super.onCreateView(inflater, container, savedInstanceState)
            return FrameLayout(requireContext())
        }
    }

    class LoaderSheet : BaseViewModelBottomSheet<LoaderViewModel>(LoaderViewModel::class.java) {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            super.onCreateView(inflater, container, savedInstanceState)
            return FrameLayout(requireContext())
        }
    }

    class LoaderBannerFragment : BaseBannerFragment<LoaderViewModel>(LoaderViewModel::class.java) {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            super.onCreateView(inflater, container, savedInstanceState)
            return FrameLayout(requireContext())
        }
    }

    /**
     * Gathers the text of every TextView under the view, depth first; a view that is neither a
     * TextView nor a ViewGroup adds nothing.
     */
    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The loader shows its text until the generic loader event, and cancelling it asks the view model to dismiss. */
    private fun assertLoader(viewModel: LoaderViewModel) {
        viewModel.loaderEvent.value = Event(SaveFavouriteLoaderInput)
        // Idling the main looper delivers the new event to the screen's observer before the dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog shown is taken as the loader; the same object is checked again after
        // each later event.
        val loader = ShadowDialog.getLatestDialog()
        assertTrue(loader.isShowing)
        assertTrue(texts(loader.window!!.decorView).contains("Save favourite loader"))

        // The generic event hides this same dialog rather than showing another one.
        viewModel.loaderEvent.value = Event(GenericLoaderEvent)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loader.isShowing)

        viewModel.loaderEvent.value = Event(SaveFavouriteLoaderInput)
        shadowOf(Looper.getMainLooper()).idle()
        // The loader is shown again and then cancelled; the hide by the generic event earlier did
        // not call requestDismiss, so the count after this one cancel is 1.
        loader.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, viewModel.dismissRequests)
    }

    @Test
    fun loaderShowsItsTextUntilTheGenericLoaderEventAndACancelRequestsDismissal() {
        val activity = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
        val fragment = LoaderFragment()
        // The factory is set before the fragment is added, so the view model the fragment gets is
        // a LoaderViewModel on the activity's application.
        fragment.viewModelFactory = ViewModelFactory { LoaderViewModel(activity.application) }
        // commitNow attaches the fragment before assertLoader sends its first event.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertLoader(fragment.viewModel)
    }

    @Test
    fun bottomSheetShowsTheLoaderOverItself() {
        val activity = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
        val sheet = LoaderSheet()
        sheet.viewModelFactory = ViewModelFactory { LoaderViewModel(activity.application) }
        // showNow adds the sheet at once, so sheet.viewModel is ready on the next line.
        sheet.showNow(activity.supportFragmentManager, "sheet")
        assertLoader(sheet.viewModel)
    }

    @Test
    fun bannerFragmentShowsTheLoaderOverItself() {
        val activity = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
        val fragment = LoaderBannerFragment()
        fragment.viewModelFactory = ViewModelFactory { LoaderViewModel(activity.application) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertLoader(fragment.viewModel)
    }
}
