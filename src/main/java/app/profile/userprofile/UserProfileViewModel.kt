/*
 * Builds the state of the profile screen and exposes it as LiveData: a toolbar, a list of user
 * field cells, and logout and delete-account buttons. refresh() sets the loading status and starts
 * two coroutines on the IO dispatcher. One asks the use case to refresh the profile. The other
 * loads the profile and the supported languages and passes them to displayUserContent, which posts
 * the field list and a final loading status. Button clicks record analytics and post confirmation
 * events, and the events carry the session action to run. Navigation goes through the lambdas
 * passed to the constructor.
 */
package app.profile.userprofile

import android.app.Application
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lehweride2.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import refresh.RefreshTarget
import result.Result
import java.util.Locale

class UserProfileViewModel(
    application: Application,
    internal val profileRepository: ProfileRepository,
    internal val userRepository: UserRepository,
    internal val refreshUseCase: RefreshUseCase,
    private val isEmailVerifiedUseCase: IsEmailVerifiedUseCase,
    private val languageSupport: LanguageSupport,
    internal val analyticsTracker: AnalyticsTracker,
    private val sessionManager: SessionManager,
    private val onEditName: () -> Unit,
    private val onEditEmail: () -> Unit,
    private val onEditLanguage: () -> Unit,
    private val onDismiss: () -> Unit
) : BaseViewModel(application) {

    /**
     * The back arrow in the toolbar calls requestDismiss, which just invokes onDismiss.
     */
    val toolbarState = MutableLiveData<ToolbarState>().apply {
        value = ToolbarState(
            title = getString(R.string.profile_screen_title),
            leading = CellIcon(
                res = R.drawable.ic_arrow_left,
                onClick = ::requestDismiss
            )
        )
    }

    /**
     * Starts with no value and is only filled by displayUserContentFields once a profile loads
     * successfully.
     */
    val userFields = MutableLiveData<List<EmailFormState>>()

    val logoutState = MutableLiveData<ButtonState>().apply {
        value = ButtonState(
            title = getString(R.string.profile_screen_button_logout),
            onClick = ::onLogoutButtonClick
        )
    }

    val deleteAccountState = MutableLiveData<DeleteAccountState>().apply {
        value = DeleteAccountState(
            title = getString(R.string.delete_account_cta_title),
            danger = true,
            onClick = ::onDeleteAccountButtonClick
        )
    }

    override fun requestDismiss() {
        onDismiss()
    }

    // The actual logout happens only once the user confirms it
    private fun onLogoutButtonClick() {
        // Analytics runs in its own coroutine, so the confirmation event below is posted without
        // waiting for tracking to finish.
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.trackLogoutClick()
        }
        events.postValue(Event(LogoutConfirmationEvent { sessionManager.logout() }))
    }

    // The account is deleted only once the user confirms it
    private fun onDeleteAccountButtonClick() {
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.trackDeleteAccountClick()
        }
        events.postValue(Event(DeleteAccountConfirmationEvent { sessionManager.deleteAccount() }))
    }

    /**
     * On success the fields are posted before the status becomes Normal. On error only the status
     * changes, so userFields keeps whatever list it last held.
     */
    internal suspend fun displayUserContent(result: Result<UserProfile>, languages: List<Locale>) {
        when (result) {
            is Result.Success -> {
                displayUserContentFields(result.data, languages)
                setLoadingStatus(LoadingStatus.Normal)
            }
            is Result.Error -> setLoadingStatus(LoadingStatus.Error)
        }
    }

    private suspend fun displayUserContentFields(
        profile: UserProfile, languages: List<Locale>
    ) {
        val fields = mutableListOf<EmailFormState>()
        // The name cell always comes first. The first and last name are joined with one space, so
        // an empty last name gives a value like "Ana ".
        fields.add(
            EmailFormState(
                label = getString(R.string.profile_screen_label_name),
                text = "${profile.names.firstName} ${profile.names.lastName}",
                hint = getString(R.string.profile_screen_label_name),
                onCellTap = onEditName
            )
        )
        // The final order is name, phone, email and then the language cell when it applies.
        fields.addAll(getUserFields(profile, languages))
        userFields.postValue(fields)
    }

    private suspend fun getUserFields(
        profile: UserProfile,
        languages: List<Locale>
    ): MutableList<EmailFormState> {
        val fields = mutableListOf<EmailFormState>()

        val localizedPhoneNumber = run {
            // normalizeNumber drops formatting characters. If nothing is left, the raw stored text
            // is shown. Otherwise the number is formatted for the country of the device's default
            // locale rather than the profile's locale.
            val normalizedPhoneNumber = PhoneNumberUtils.normalizeNumber(profile.names.phoneNumber)
            if (normalizedPhoneNumber.isNotEmpty()) {
                val defaultLocale = Locale.getDefault()
                PhoneNumberUtils.formatNumber(normalizedPhoneNumber, defaultLocale.country)
            } else {
                profile.names.phoneNumber
            }
        }
        fields.add(
            EmailFormState(
                label = getString(R.string.profile_screen_label_phoneNumber),
                text = localizedPhoneNumber,
                hint = getString(R.string.profile_screen_label_phoneNumber)
            )
        )

        // An empty email shows the add-email prompt as the cell text, and also adds the
        // invoice-by-email info line below.
        val email = if (profile.names.email.isNotEmpty()) {
            profile.names.email
        } else {
            getString(R.string.profile_screen_button_addEmail)
        }
        val isEmailEmpty = profile.names.email.isEmpty()
        // The three-way result picks the trailing icon: true shows the confirm icon, false shows
        // the warning icon, and null (the check failed) shows no icon.
        val isConfirmed = isEmailConfirmed()
        fields.add(
            EmailFormState(
                label = getString(R.string.profile_screen_label_email),
                info = if (isEmailEmpty) getString(R.string.profile_screen_text_invoiceByEmail) else null,
                text = email,
                hint = getString(R.string.profile_screen_label_email),
                trailingDrawable = if (isConfirmed == true) {
                    val icon = R.drawable.ic_confirm
                    val contentDescription =
                        getString(R.string.profile_screen_email_verified_value_accessibility)
                    CellIcon(
                        res = icon,
                        contentDescription = contentDescription
                    )
                } else if (isConfirmed == false) {
                    val icon = R.drawable.ic_warning
                    val contentDescription =
                        getString(R.string.profile_screen_email_not_verified_value_accessibility)
                    CellIcon(
                        res = icon,
                        contentDescription = contentDescription
                    )
                } else {
                    null
                },
                onCellTap = onEditEmail
            )
        )

        val deviceLocale = profile.names.locale
        val deviceIanaLanguage = deviceLocale?.toLanguageTag().orEmpty()
        // The language cell appears only if languageSupport accepts the locale's tag and a
        // supported locale matches either the full tag or just the language. For example, "fr-CA"
        // matches a supported "fr-FR" through "fr". A null locale fails both comparisons because
        // each one requires a non-null value.
        val isDeviceLanguageSupported = languageSupport.isSupported(deviceIanaLanguage)
            && languages.any {
            it.toLanguageTag() == deviceLocale?.toLanguageTag() && deviceLocale?.toLanguageTag() != null
                || it.language == deviceLocale?.language && deviceLocale?.language != null
        }

        if (isDeviceLanguageSupported) {
            fields.add(
                EmailFormState(
                    label = getString(R.string.profile_screen_label_communicationLanguage),
                    text = deviceLocale?.displayName(),
                    hint = getString(R.string.profile_screen_label_communicationLanguage),
                    onCellTap = onEditLanguage
                )
            )
        }

        return fields
    }

    private suspend fun isEmailConfirmed(): Boolean? {
        // Any Error from the verification use case becomes null instead of false, so an unknown
        // state is not shown as unverified.
        return when (val result = isEmailVerifiedUseCase.execute()) {
            is Result.Success -> result.data
            is Result.Error -> null
        }
    }

    override fun refresh() {
        // This refresh request is not awaited, so the profile load below can run before it
        // completes.
        viewModelScope.launch(Dispatchers.IO) {
            refreshUseCase.execute(RefreshTarget.PROFILE)
        }
        // Set on the calling thread before loading starts. displayUserContent later replaces it
        // with Normal or Error.
        setLoadingStatus(LoadingStatus.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            displayUserContent(profileRepository.getUserProfile(), userRepository.getSupportedLanguages())
        }
    }

}
