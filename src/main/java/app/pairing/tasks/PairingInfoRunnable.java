/*
 * Defers handing pairing info onward: on run, the DomainPairingInfo and its intent id are wrapped
 * in a PairingInfoEvent and passed to n() on the PairingCoordinatorImpl's controller, if one
 * exists.
 */
package app.pairing.tasks;

import c4.k_2;

import com.belronex.core.domain.model.pairing.DomainPairingInfo;

import directions.PairingInfoEvent;

public final class PairingInfoRunnable implements Runnable
{
    public final DomainPairingInfo pairingInfo;
    public final String pairingIntentId;
    public final PairingCoordinatorImpl fragment;

    public PairingInfoRunnable(final DomainPairingInfo pairingInfo, final String pairingIntentId, final PairingCoordinatorImpl fragment) {
        this.pairingInfo = pairingInfo;
        this.pairingIntentId = pairingIntentId;
        this.fragment = fragment;
    }

    public final void run() {
        final DomainPairingInfo pairingInfo = this.pairingInfo;
        final String pairingIntentId = this.pairingIntentId;
        final PairingCoordinatorImpl fragment = this.fragment;
        final PairingInfoEvent directions = new PairingInfoEvent(pairingInfo, pairingIntentId);
        final k_2 navController = fragment.getNavController();
        // A null controller means the event is built and dropped; nothing keeps it for a later
        // attempt.
        if (navController != null) {
            navController.n(directions);
        }
    }
}
