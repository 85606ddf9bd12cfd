package app.action

/** A choice of the custom tip form: [menu.MenuItem], under the name the form uses. */
typealias ActionItem = menu.MenuItem
