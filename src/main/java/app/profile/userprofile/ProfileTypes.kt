package app.profile.userprofile

/*
 * The shared types this package's view model names without an import, under those names.
 */

typealias BaseViewModel = base.BaseViewModel
typealias Event<T> = common.Event<T>
typealias LogoutConfirmationEvent = app.di.LogoutConfirmationEvent
typealias DeleteAccountConfirmationEvent = app.di.DeleteAccountConfirmationEvent
typealias ProfileRepository = profile.ProfileRepository
typealias UserRepository = auth.UserRepository
typealias SessionManager = session.SessionManager
typealias IsEmailVerifiedUseCase = verification.EmailVerificationChecker
