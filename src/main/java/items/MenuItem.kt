/*
 * The menu entry type menu.MenuItem, under the name items' callers use.
 */
package items

typealias MenuItem = menu.MenuItem
