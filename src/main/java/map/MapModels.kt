package map

/** The home map's state (app.map) under the names the booking view model uses. */
typealias LocationType = app.map.LocationType
typealias LabelPosition = app.map.LabelPosition
typealias MapMarker = app.map.MapMarker
typealias EtaBadge = app.map.EtaBadge
typealias ScheduledBadge = app.map.ScheduledBadge
typealias LocationSlot = app.map.LocationSlot
typealias WaypointItem = app.map.WaypointItem
typealias MapSettings = app.map.MapSettings
typealias RouteState = app.map.RouteState
typealias MapState = app.map.MapState
