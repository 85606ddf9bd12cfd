package id

import android.app.Application
import app.cancellation.CancellationRepository
import app.cancellationreason.CancellationReasonsViewModel
import tracking.EventDispatcher

/**
 * A pre-booking's cancellation (app.module.ServiceModuleH makes it so): the reasons to cancel with;
 * once cancelled, [onCancelled] goes on (the booking confirmation is left), and the last reason opens
 * the passenger's own ([goToCustomCancellationReason]).
 */
class CancellationViewModel(
    application: Application,
    onCancelled: suspend () -> Unit,
    goToCustomCancellationReason: () -> Unit,
    repository: CancellationRepository,
    val eventDispatcher: EventDispatcher,
) : CancellationReasonsViewModel(application, repository, onCancelled, goToCustomCancellationReason)
