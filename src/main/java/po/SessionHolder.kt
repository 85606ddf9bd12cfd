/*
 * Holds one SessionState, fixed at construction, in a read-only property.
 */
package po

import fo.SessionState

class SessionHolder(val sessionState: SessionState)
