package navhost

/** The booking host's navigation controller under the name the delivery coordinator uses. */
typealias NavigationController = c4.k_2
