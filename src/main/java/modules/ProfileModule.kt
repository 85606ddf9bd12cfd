package modules

import account.AccountApi
import auth.LogoutHandler
import auth.UserRepository
import emailchange.EmailChangeUseCase
import network.Provider
import okhttp3.OkHttpClient
import profile.ProfileRepository
import provider.ActivityProvider
import resend.ResendVerificationUseCase
import session.SessionManager
import storage.KeyValueStore
import usecase.SubmitNamesUseCase
import verification.EmailVerificationChecker

/**
 * Module of the application component; its bindings join as the jobs that need them are added.
 * The passenger's profile at the backend, its use cases, and the session's end.
 */
class ProfileModule {
    fun profileRepository(api: Provider<AccountApi>, store: KeyValueStore) = ProfileRepository(api, store)

    fun userRepository(store: KeyValueStore, client: OkHttpClient, profiles: ProfileRepository) =
        UserRepository(store, client, profiles)

    fun sessionManager(store: KeyValueStore, users: UserRepository, profiles: ProfileRepository, activityProvider: ActivityProvider) =
        SessionManager(users, LogoutHandler(store, users), profiles, activityProvider)

    fun submitNames(profiles: ProfileRepository) = SubmitNamesUseCase(profiles)

    fun emailChange(profiles: ProfileRepository) = EmailChangeUseCase(profiles)

    fun resendVerification(profiles: ProfileRepository) = ResendVerificationUseCase(profiles)

    fun emailVerification(profiles: ProfileRepository) = EmailVerificationChecker(profiles)
}
