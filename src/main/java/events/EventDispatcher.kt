package events

typealias EventDispatcher = tracking.EventDispatcher
