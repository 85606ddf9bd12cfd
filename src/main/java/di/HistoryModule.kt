package di

import android.app.Application
import app.format.CapitalizedWord
import app.format.DateTimeWithTimeFormatter
import app.format.MonthDayDateFormatter
import app.format.PercentageFormatter
import app.format.PriceFormatter
import app.payment.PaymentMethodTexts
import booking.BookingRepository
import history.HistoryNavigator
import history.HistoryViewModel
import history.upcoming.ActiveRidesViewModel
import history.upcoming.UpcomingBookingsViewModel
import history.upcoming.YourRidesViewModel
import app.cancellationreason.RideCustomCancellationReasonViewModel
import app.prebooking.PrebookingApi
import app.prebooking.PrebookingCancellationRepository
import app.validation.TextValidator
import historydetails.HistoryDetailsViewModel
import id.CancellationViewModel
import network.Provider
import tracking.EventDispatcher

/**
 * Makes the history's view models, as SettingsModule makes the side menu's others: the history
 * navigator's steps are handed to each as its actions. Each tab's row shows the day
 * (MonthDayDateFormatter), the fare (PriceFormatter) and the date and time
 * (DateTimeWithTimeFormatter), its words capitalised.
 */
object HistoryModule {
    fun provideHistoryViewModel(
        application: Application,
        repository: BookingRepository,
        dispatcher: EventDispatcher,
        navigator: HistoryNavigator,
    ): HistoryViewModel {
        val dateTime = DateTimeWithTimeFormatter(application)
        val day = MonthDayDateFormatter(application)
        val price = PriceFormatter(application)
        val words = CapitalizedWord()
        val keep: suspend (booking.BookingDraft) -> Unit = { navigator.select(it) }
        return HistoryViewModel(
            application,
            YourRidesViewModel(application, repository, dateTime, day, price, words, navigator::open, navigator::select, keep),
            UpcomingBookingsViewModel(application, repository, dateTime, day, price, words, navigator::open, navigator::select, keep, dispatcher),
            ActiveRidesViewModel(application, repository, dateTime, day, price, words, navigator::open, navigator::select, keep),
            navigator::close,
        )
    }

    /** The booking's price and date and time as the tabs' rows show them; back leaves the details. */
    fun provideHistoryDetailsViewModel(
        application: Application,
        repository: BookingRepository,
        dispatcher: EventDispatcher,
        navigator: HistoryNavigator,
    ) = HistoryDetailsViewModel(
        application,
        repository,
        PriceFormatter(application),
        dispatcher,
        CapitalizedWord(),
        PercentageFormatter(application),
        DateTimeWithTimeFormatter(application),
        MonthDayDateFormatter(application),
        PaymentMethodTexts(application),
        // The details show no pricing line (pricingState) to tap.
        onPricingClick = {},
        onDismiss = navigator::back,
    )

    /** The reasons to cancel the pre-booking [bookingId]: once cancelled, its details show it so. */
    fun providePrebookingCancellationViewModel(
        application: Application,
        api: Provider<PrebookingApi>,
        bookingId: String,
        dispatcher: EventDispatcher,
        navigator: HistoryNavigator,
    ) = CancellationViewModel(
        application, navigator::onPrebookingCancelled, navigator::goToPrebookingCustomCancellationReason,
        PrebookingCancellationRepository(api, bookingId), dispatcher,
    )

    /** The passenger's own reason to cancel the pre-booking [bookingId]. */
    fun providePrebookingCustomCancellationReasonViewModel(
        application: Application,
        api: Provider<PrebookingApi>,
        bookingId: String,
        navigator: HistoryNavigator,
    ): RideCustomCancellationReasonViewModel {
        lateinit var viewModel: RideCustomCancellationReasonViewModel
        viewModel = RideCustomCancellationReasonViewModel(application, TextValidator(), {
            if (viewModel.isCancelled) navigator.onPrebookingCancelled()
        }, PrebookingCancellationRepository(api, bookingId))
        return viewModel
    }
}
