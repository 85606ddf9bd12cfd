/*
 * Builds the login repository from an authentication data source and the key-value store.
 */
package modules

import auth.AuthDataSource
import provider.ActivityProvider
import repository.LoginRepository
import storage.KeyValueStore

/**
 * Sign-in through the authentication service.
 */
class AuthModule {
    /**
     * Each call makes a new repository and data source; nothing is cached here.
     */
    fun loginRepository(activityProvider: ActivityProvider, store: KeyValueStore) =
        LoginRepository(AuthDataSource(activityProvider) { true }, store)
}
