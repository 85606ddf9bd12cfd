/*
 * Builds the view models of the account's screens and hands them to those screens. Each inject
 * sets a screen's viewModelFactory to a factory whose lambda makes a new view model whenever the
 * factory is asked. The objects those view models share (the account API, the profile and user
 * repositories, the session manager, the navigators, the feature switches) are lazy properties:
 * each is made on first use and reused by every later view model of this component. The activity
 * provider and the key-value store come in as lambdas, so they are read only when a lazy property
 * that needs them is first built.
 */
package app.di

import about.AboutFragment
import about.AboutFragmentInjector
import about.FeedbackSender
import account.AccountActivity
import account.AccountActivityInjector
import account.AccountNavigator
import android.app.Application
import androidx.lifecycle.ViewModel
import app.about.AboutViewModel
import app.navigation.NavigationLauncher
import app.onboarding.OnboardingActivity
import app.onboarding.OnboardingEmailFragment
import app.onboarding.OnboardingFragmentInjector
import app.onboarding.OnboardingNamesFragment
import app.onboarding.OnboardingNavigator
import app.onboarding.OnboardingPaymentFragment
import app.onboarding.OnboardingPaymentMethodsViewModel
import app.onboarding.OnboardingTermsFragment
import app.onboarding.OnboardingTermsViewModel
import app.onboarding.names.OnboardingNameViewModel
import app.profile.useremail.EmailViewModel
import app.profile.userprofile.AnalyticsTracker
import app.profile.userprofile.LanguageSupport
import app.profile.userprofile.RefreshUseCase
import app.profile.userprofile.UserProfileViewModel
import app.registration.RegistrationViewModel
import app.validation.FullNameValidator
import base.BaseViewModel
import bindings.GoBackAltRef
import bindings.GoBackOtherRef
import bindings.GoBackRef
import bindings.GoBackToUserProfileRef
import bindings.OnStepCompletedAltRef
import bindings.OnStepCompletedRef
import bindings.OpenUrlRef
import config.ConfigModule
import feedbackprovider.FeedbackResultProvider
import features.BackendFeatures
import features.FeatureModule
import flow.ActivityFlowNavigator
import loading.LoadingState
import menu.ActivityMenuNavigator
import menu.MenuFragment
import menu.MenuFragmentInjector
import menu.MenuViewModel
import modules.ApiModule
import modules.HttpModule
import modules.PreferencesModule
import modules.ProfileModule
import modules.TrackingModule
import profile.ProfileDetailsFragment
import profile.ProfileDetailsFragmentInjector
import profile.ProfileEditFragment
import profile.ProfileEditFragmentInjector
import profile.ProfileFragment
import profile.ProfileFragmentInjector
import profile.editnames.EditNamesViewModel
import provider.ActivityProvider
import storage.KeyValueStore
import validation.EmailValidator
import validators.NameCharacterValidator
import version.AppVersionRepository
import web.BrowserUrlLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The account's part of the object graph (the onboarding, the side menu, the profile and the about
 * screen): the passenger's profile at the backend, the session's end, the navigators, and the
 * screens' view models, made from AppComponent's modules; AppComponent's activity and fragment
 * components hand the account's activities and fragments to it.
 */
internal class AccountComponent(
    private val application: Application,
    private val activityProvider: () -> ActivityProvider,
    private val store: () -> KeyValueStore,
    private val apiModule: ApiModule,
    private val httpModule: HttpModule,
    private val profileModule: ProfileModule,
    private val preferencesModule: PreferencesModule,
    private val featureModule: FeatureModule,
    private val configModule: ConfigModule,
    private val trackingModule: TrackingModule,
) : AccountActivityInjector, OnboardingFragmentInjector, ProfileFragmentInjector, ProfileEditFragmentInjector,
    ProfileDetailsFragmentInjector, AboutFragmentInjector, MenuFragmentInjector {

    /**
     * Built over a fresh client builder. The profile repository and the backend features wrap this
     * one instance, so every view model here reaches the backend through it.
     */
    private val accountApi by lazy { apiModule.accountApi(httpModule.clientBuilder()) }
    private val profiles by lazy { profileModule.profileRepository(accountApi, store()) }
    /**
     * Takes a built client rather than a builder, plus the profile repository, so its first use
     * also builds profiles and accountApi.
     */
    private val users by lazy { profileModule.userRepository(store(), httpModule.clientBuilder().build(), profiles) }
    /**
     * Needs the store, users, profiles and the activity provider; first use builds every lazy
     * above it that is not built yet.
     */
    private val sessionManager by lazy { profileModule.sessionManager(store(), users, profiles, activityProvider()) }
    private val preferences by lazy { preferencesModule.preferences(application) }
    private val urlLauncher by lazy { BrowserUrlLauncher(activityProvider()) }
    private val versions by lazy { AppVersionRepository(configModule.buildConfig()) }
    private val onboarding by lazy {
        // A single onboarding navigator for all onboarding steps. The step-completed, go-back and
        // add-card references below all wrap this same instance.
        OnboardingNavigator(activityProvider(), profiles, NavigationLauncher(ActivityFlowNavigator(activityProvider())))
    }
    private val accountNavigator by lazy { AccountNavigator(activityProvider()) }
    /**
     * Read only by the side menu, which turns it into its payments and coupons switches.
     */
    private val features by lazy { BackendFeatures(accountApi) }
    /**
     * A getter, not a lazy value, so each use asks the tracking module for the dispatcher again.
     */
    private val events get() = trackingModule.eventDispatcher()

    fun inject(activity: OnboardingActivity) {
        // The onboarding host needs only the base view model; its steps get their own view models
        // through the fragment injects below.
        activity.viewModelFactory = factory { BaseViewModel(application) }
    }

    override fun inject(activity: AccountActivity) {
        // Like the onboarding host, the account host holds only the base view model.
        activity.viewModelFactory = factory { BaseViewModel(application) }
    }

    override fun inject(fragment: OnboardingTermsFragment) {
        fragment.viewModelFactory = factory {
            // steps turns the navigator's step-completed reference into the suspending callback
            // the terms view model awaits before the next step.
            OnboardingTermsViewModel(
                application, LoadingState(), events, preferences, steps(OnStepCompletedRef(onboarding)),
                OpenUrlRef(urlLauncher), GoBackRef(onboarding),
            )
        }
    }

    override fun inject(fragment: OnboardingNamesFragment) {
        fragment.viewModelFactory = factory {
            // The names step uses the Alt forms of the step and back references and submits
            // through submitNames over the shared profile repository.
            OnboardingNameViewModel(
                application, FullNameValidator(NameCharacterValidator()), profileModule.submitNames(profiles), events,
                steps(OnStepCompletedAltRef(onboarding)), GoBackAltRef(onboarding),
            )
        }
    }

    override fun inject(fragment: OnboardingEmailFragment) {
        fragment.viewModelFactory = factory {
            // The onboarding email step uses the registration view model: the address is checked
            // by EmailValidator and sent through the email change built over profiles.
            RegistrationViewModel(
                application, EmailValidator(), profileModule.emailChange(profiles), events,
                steps(OnStepCompletedRef(onboarding)), GoBackOtherRef(onboarding),
            )
        }
    }

    override fun inject(fragment: OnboardingPaymentFragment) {
        fragment.viewModelFactory = factory {
            // A bound reference, so the view model opens the card form through the same onboarding
            // navigator that completes its step.
            OnboardingPaymentMethodsViewModel(
                application, events, onboarding::goToAddCreditCard, steps(OnStepCompletedRef(onboarding)), GoBackRef(onboarding),
            )
        }
    }

    override fun inject(fragment: ProfileFragment) {
        fragment.viewModelFactory = factory {
            // Every navigation callback is a bound reference to the one account navigator; the
            // session manager passed here is the lazy instance shared with nothing else in this
            // component.
            UserProfileViewModel(
                application, profiles, users, RefreshUseCase(profiles, events), profileModule.emailVerification(profiles),
                LanguageSupport(), AnalyticsTracker(events, profiles), sessionManager,
                accountNavigator::openNames, accountNavigator::openEmail, accountNavigator::openLanguage, accountNavigator::close,
            )
        }
    }

    override fun inject(fragment: ProfileEditFragment) {
        fragment.viewModelFactory = factory {
            EditNamesViewModel(
                application, FullNameValidator(NameCharacterValidator()), profiles, events, events,
                GoBackToUserProfileRef(accountNavigator), GoBackToUserProfileRef(accountNavigator),
            )
        }
    }

    override fun inject(fragment: ProfileDetailsFragment) {
        fragment.viewModelFactory = factory {
            // The change, the verification state and the resend are each built over profiles anew
            // whenever the factory makes a view model.
            EmailViewModel(
                application, EmailValidator(), profiles, profileModule.emailChange(profiles),
                profileModule.emailVerification(profiles), events, profileModule.resendVerification(profiles),
                GoBackToUserProfileRef(accountNavigator), GoBackToUserProfileRef(accountNavigator),
            )
        }
    }

    override fun inject(fragment: AboutFragment) {
        fragment.viewModelFactory = factory {
            // The two feedback providers differ only in the preference address and the subject
            // text they are given.
            AboutViewModel(
                application, events, OpenUrlRef(urlLauncher), FeedbackSender(activityProvider()), preferences,
                feedback(preferences.appFeedbackAddress, com.lehweride2.passengerapp.R.string.give_app_feedback_text),
                feedback(preferences.fleetFeedbackAddress, com.lehweride2.passengerapp.R.string.give_fleet_feedback_text),
                versions, accountNavigator::close,
            )
        }
    }

    override fun inject(fragment: MenuFragment) {
        // Uses menuViewModelFactory, so the menu fragment and the booking host, which asks for it
        // through AppComponent, get factories built the same way.
        fragment.viewModelFactory = menuViewModelFactory()
    }

    /** The side menu's view model, which the booking host holds. */
    fun menuViewModelFactory() = factory {
        // The payments and coupons switches both come from the same backend features instance.
        di.InvoiceModule.provideNotificationRepository(
            di.ViewModelScopeModule(), application, profiles, featureModule.paymentsEnabled(features), events,
            ActivityMenuNavigator(activityProvider(), urlLauncher, preferences), featureModule.couponsEnabled(features),
        )
    }

    /**
     * The subject text is looked up once, when the provider is made; the version info is read by
     * the lambda only when the provider calls it.
     */
    private fun feedback(address: String, subject: Int) =
        FeedbackResultProvider(address, application.getString(subject)) { versions.getVersionInfo() }

    /**
     * Each get() of the provider runs create again, so a new view model is made every time the
     * factory builds one, while the lazy objects it is given stay shared.
     */
    private fun <T : ViewModel> factory(create: () -> T) = ViewModelFactory(inject.Provider { create() })

    /** A reference to a navigator's suspending step, in the compiled form, as the step it calls. */
    private fun steps(reference: (Continuation<*>) -> Any?): suspend () -> Unit =
        { suspendCoroutineUninterceptedOrReturn<Unit> { reference(it) } }
}
