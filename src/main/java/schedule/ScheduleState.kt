package schedule

/** The scheduling state (app.schedule.ScheduleState) under the name this package's callers use. */
typealias ScheduleState = app.schedule.ScheduleState
