/*
 * Lets this package's callers write user.UserNames as UserNames.
 */
package model

typealias UserNames = user.UserNames
