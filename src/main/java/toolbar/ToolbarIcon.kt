package toolbar

/** A toolbar icon with its label (toolbar.ToolbarTitle) under the name the booking host uses. */
typealias ToolbarIcon = ToolbarTitle
