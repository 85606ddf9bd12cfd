package session

import domain.DomainNavigationParams
import result.DataResult

/**
 * Tells whether there is a session: an Error when nobody is signed in, otherwise a Success whose
 * data is [DomainNavigationParams.SessionExpired] when the session has expired and null when it is
 * still valid.
 */
interface SessionSource {
    fun session(): DataResult<DomainNavigationParams?>
}
