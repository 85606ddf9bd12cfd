package session

/** The session ([SessionSource]), under the name the flows' view models take it by. */
typealias SessionRepository = SessionSource
