package auth

/**
 * The signed-in passenger's data. auth.LogoutHandler is handed one and uses none of it.
 */
class UserRepository
