/*
 * Lets activity code use provider.ActivityProvider by this name; it is the same type.
 */
package activity

typealias ActivityProvider = provider.ActivityProvider
