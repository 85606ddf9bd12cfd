package app.onboarding

import account.ScreenFragment
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.addresses.ContinueScreens
import app.addresses.HistoryDetailsScreen
import app.addresses.RegistrationScreen
import app.onboarding.names.OnboardingNameViewModel
import app.registration.RegistrationViewModel
import base.BaseViewModel
import l0.g_2

/**
 * A step of the onboarding, shown in OnboardingActivity: the screen of its view model, whose
 * completion OnboardingNavigator records at the backend as [step].
 */
abstract class OnboardingStepFragment<T : BaseViewModel>(viewModelClass: Class<T>, val step: String) :
    ScreenFragment<T>(viewModelClass) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) viewModel.initScreen()
        viewModel.refresh()
    }
}

/** The terms: their text with the link to them, and the button that accepts them. */
class OnboardingTermsFragment : OnboardingStepFragment<OnboardingTermsViewModel>(OnboardingTermsViewModel::class.java, "terms") {
    @Composable
    override fun Screen() = ContinueScreens.continueScreen(viewModel, g_2(currentComposer), 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadDescription()
        // Back on the first step leaves the onboarding, as the view model says.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.onBackPressed()
        })
    }
}

/** The passenger's first and last name. */
class OnboardingNamesFragment : OnboardingStepFragment<OnboardingNameViewModel>(OnboardingNameViewModel::class.java, "names") {
    @Composable
    override fun Screen() = HistoryDetailsScreen(viewModel)
}

/** The passenger's e-mail address. */
class OnboardingEmailFragment : OnboardingStepFragment<RegistrationViewModel>(RegistrationViewModel::class.java, "email") {
    @Composable
    override fun Screen() = RegistrationScreen(viewModel)
}

/** How the passenger pays: a payment method to add now, or none yet. */
class OnboardingPaymentFragment :
    OnboardingStepFragment<OnboardingPaymentMethodsViewModel>(OnboardingPaymentMethodsViewModel::class.java, "payment") {
    /** The card form (PaymentsActivity), whose RESULT_OK says a card was saved. */
    val addCard = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.onCardAdded()
    }

    @Composable
    override fun Screen() = OnboardingPaymentScreen(viewModel)
}
