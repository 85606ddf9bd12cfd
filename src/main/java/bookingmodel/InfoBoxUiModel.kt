package bookingmodel

/** The shared notice state (app.notice.NoticeState) under the name BookingScreensKt uses. */
typealias InfoBoxUiModel = app.notice.NoticeState
