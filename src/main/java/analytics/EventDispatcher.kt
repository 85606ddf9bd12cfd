/*
 * Lets analytics code name tracking.EventDispatcher directly; the alias is that same type.
 */
package analytics

typealias EventDispatcher = tracking.EventDispatcher
