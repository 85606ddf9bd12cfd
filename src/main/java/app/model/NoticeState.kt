package app.model

/** The shared notice state (app.notice.NoticeState) under the name this package's callers use. */
typealias NoticeState = app.notice.NoticeState
