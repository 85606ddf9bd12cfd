/*
 * Lets this package refer to session.SessionSource as SessionState.
 */
package fo

typealias SessionState = session.SessionSource
