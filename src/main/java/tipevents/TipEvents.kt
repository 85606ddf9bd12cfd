package tipevents

// The in-ride tip's events, under the names its view model imports them by.

typealias TipSavedEvent = analytics.TipSavedEvent

typealias TrackPageViewEvent = analytics.TrackPageViewEvent
