package app.history

/** A ride status label (a [StatusItem]) under the name the route rows use. */
internal typealias StatusBadgeStyle = StatusItem

/** The ride status labels of the route rows, one for each status that shows one. */
internal val PendingAssignmentBadge: StatusBadgeStyle get() = WaitingStatus
internal val PickupInProgressBadge: StatusBadgeStyle get() = EnrouteStatus
internal val WaitingPickupBadge: StatusBadgeStyle get() = ArrivedStatus
internal val PassengerAbsentBadge: StatusBadgeStyle get() = CancelledStatus
internal val OnBoardBadge: StatusBadgeStyle get() = OnboardStatus
internal val PendingAcknowledgeBadge: StatusBadgeStyle get() = WaitingStatus
