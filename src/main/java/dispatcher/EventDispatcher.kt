/*
 * Gives callers in the dispatcher package tracking.EventDispatcher under its own name.
 */
package dispatcher

typealias EventDispatcher = tracking.EventDispatcher
