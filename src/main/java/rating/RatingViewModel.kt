package rating

import analytics.AnalyticsEvent
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.GenericDialogErrorEvent
import app.repository.RideRepository
import base.BaseViewModel
import booking.BookingDraft
import common.Event
import components.ButtonState
import com.lehweride2.passengerapp.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import result.Result
import tracking.EventDispatcher

/**
 * The rating of the ride just ended: the stars ([commentState]'s rating, [stars]) and a comment;
 * the submit button ([submitState]) takes taps once a star is given ([validateForm]); [RatingSubmitter]
 * sends it. A good rating (4 stars or more) that was sent goes on to the store's rating prompt
 * ([onStorePrompt]), anything else back to the home map ([onDone]). app.di.ResultObserver refreshes
 * it ([refresh]: the ride to rate is read again).
 */
open class RatingViewModel(
    application: Application,
    val ratingRepository: RatingRepository,
    private val rideRepository: RideRepository,
    private val dispatcher: EventDispatcher,
    private val onDone: suspend () -> Unit,
    private val onStorePrompt: suspend () -> Unit,
) : BaseViewModel(application) {

    /** The rating being written. */
    data class RatingForm(val rating: Float = 0f, val comment: String = "")

    val commentState = mutableStateOf(RatingForm())

    /** True while the rating is being sent. */
    override val isLoading = MutableLiveData(false)

    /** The ride rated, once read. */
    @Volatile
    var ratedBooking: BookingDraft? = null

    /** Each ride rated, as it is sent. */
    val bookingEvents = MutableSharedFlow<BookingDraft>(extraBufferCapacity = 1)

    val submitState = MutableLiveData(ButtonState(getApplication<Application>().getString(R.string.rating_screen_button_submit), false, ::submit))

    private var promptStore = false

    override fun refresh() {
        viewModelScope.launch {
            (rideRepository.getRide() as? Result.Success)?.data?.let { ratedBooking = it }
        }
    }

    /** The stars given: [stars] of 5. */
    fun onStarsSelected(stars: Float) {
        commentState.value = commentState.value.copy(rating = stars)
        validateForm()
    }

    /** A rating can be sent once it has a star. */
    fun validateForm() {
        submitState.postValue(submitState.value?.copy(enabled = commentState.value.rating >= 1f))
    }

    private fun submit() {
        val form = commentState.value
        if (form.rating < 1f) return
        RatingSubmitter(this)(ratedBooking?.id ?: CURRENT, form.rating)
    }

    fun onRatingSent() {
        dispatcher.send(RatingSentEvent)
        promptStore = commentState.value.rating >= GOOD_RATING
    }

    fun onRatingFailed() {
        events.postValue(Event(GenericDialogErrorEvent()))
    }

    fun onRatingHandled() {
        ratedBooking = null
    }

    /** After a rating: the store's prompt for a good rating that was sent, else the home map. */
    suspend fun checkNextRating() {
        if (promptStore) onStorePrompt() else onDone()
    }

    /** rating:rating_sent */
    object RatingSentEvent : AnalyticsEvent("rating_sent", "rating")

    companion object {
        const val GOOD_RATING = 4f
        private const val CURRENT = "current"
    }
}
