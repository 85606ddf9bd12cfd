package identity

/** Who uses the app, as analytics knows them: their user id. */
data class UserIdentity(val id: String)
