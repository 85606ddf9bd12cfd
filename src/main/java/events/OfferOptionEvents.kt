/*
 * Groups the events by offer sheet element, with one object per element holding AnalyticsEvent
 * values named after the action, such as NotesEvents.clicked. Every event here is filed under the
 * offer category except the validation error.
 */
package events

import analytics.AnalyticsEvent

// The analytics events of the offer sheet's options, prompts and dialogs.
object BookingValidationEvents {
    /**
     * Unlike the others in this file, this event is filed under the booking category.
     */
    val errorShown = AnalyticsEvent("validation_error_shown", "booking")
}

object NativePayShownEvents {
    val shown = AnalyticsEvent("native_pay_prompt_shown", "offer")
}

object NativePayDismissedEvents {
    val dismissed = AnalyticsEvent("native_pay_prompt_dismissed", "offer")
}

object BookLaterEvents {
    val clicked = AnalyticsEvent("book_later_clicked", "offer")
}

object CouponsEvents {
    val clicked = AnalyticsEvent("promo_code_clicked", "offer")
}

object NotesEvents {
    val clicked = AnalyticsEvent("notes_clicked", "offer")
}

object PaymentMethodEvents {
    val selected = AnalyticsEvent("payment_method_selected", "offer")
}
