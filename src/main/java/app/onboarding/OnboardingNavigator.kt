package app.onboarding

import android.view.ViewGroup
import app.di.BaseViewModelActivity
import app.di.GenericDialogErrorEvent
import app.navigation.NavigationLauncher
import common.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment.PaymentFlowNavigator
import payments.PaymentsActivity
import profile.ProfileRepository
import provider.ActivityProvider
import result.PaymentOutcome

/**
 * Moves through the onboarding's steps in OnboardingActivity: a completed step is recorded at the
 * backend, then the next step shows; after the last one the booking host opens (through
 * [launcher]). Going back returns to the step before, or leaves the onboarding from the first.
 */
class OnboardingNavigator(
    private val activityProvider: ActivityProvider,
    private val profileRepository: ProfileRepository,
    private val launcher: NavigationLauncher,
) : PaymentFlowNavigator {

    private val activity get() = activityProvider.activity as? OnboardingActivity

    private val currentStep
        get() = activity?.supportFragmentManager?.findFragmentById(android.R.id.content) as? OnboardingStepFragment<*>

    override fun goBack() {
        val activity = activity ?: return
        if (activity.supportFragmentManager.backStackEntryCount > 0) {
            currentStep?.let(::leave)
            activity.supportFragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }

    /**
     * The step's screen takes the focus no more: the focus it held is cleared as it leaves, and
     * its fields would otherwise take it back while they go.
     */
    private fun leave(step: OnboardingStepFragment<*>) {
        (step.view as? ViewGroup)?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    /** The payments' card form over the payment step; a card saved there completes the step. */
    override fun goToAddCreditCard() {
        val step = currentStep as? OnboardingPaymentFragment ?: return
        step.addCard.launch(PaymentsActivity.addCardIntent(step.requireContext()))
    }

    override fun goToEditCreditCard(cardId: String) {
        // The onboarding adds a card; it edits none.
    }

    override suspend fun onStepCompleted() {
        val step = withContext(Dispatchers.Main) { currentStep } ?: return
        val outcome = profileRepository.completeStep(step.step)
        withContext(Dispatchers.Main) {
            val activity = activity ?: return@withContext
            when (outcome) {
                is PaymentOutcome.EmptyOutcome -> {
                    val next = STEPS.indexOfFirst { it.isInstance(step) } + 1
                    if (next < STEPS.size) {
                        leave(step)
                        activity.supportFragmentManager.beginTransaction()
                            .replace(android.R.id.content, STEPS[next].getDeclaredConstructor().newInstance())
                            .addToBackStack(null)
                            .commit()
                    } else {
                        launcher.launchFlow(null)
                    }
                }
                is PaymentOutcome.Error -> (activity as BaseViewModelActivity<*>).viewModel.events.value = Event(GenericDialogErrorEvent())
            }
        }
    }

    companion object {
        private val STEPS = listOf(
            OnboardingTermsFragment::class.java,
            OnboardingNamesFragment::class.java,
            OnboardingEmailFragment::class.java,
            OnboardingPaymentFragment::class.java,
        )

        fun firstStep(): OnboardingStepFragment<*> = STEPS.first().getDeclaredConstructor().newInstance()
    }
}
