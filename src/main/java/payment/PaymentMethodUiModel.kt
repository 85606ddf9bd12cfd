package payment

/** The pre-booking edit's fare and payment line (summary.SummaryCellState) under the name BookingScreensKt uses. */
typealias PaymentMethodUiModel = summary.SummaryCellState
