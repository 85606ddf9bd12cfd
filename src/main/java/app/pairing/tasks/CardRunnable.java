/*
 * Defers handing a DomainCard onward: on run, the card is wrapped in a CardSelectedEvent and
 * passed to n() on the PairingCoordinatorImpl's controller.
 */
package app.pairing.tasks;

import c4.k_2;

import com.belronex.core.domain.model.payment.DomainCard;

import directions.CardSelectedEvent;

public final class CardRunnable implements Runnable
{
    public final DomainCard card;
    public final PairingCoordinatorImpl fragment;

    public CardRunnable(final DomainCard card, final PairingCoordinatorImpl fragment) {
        this.card = card;
        this.fragment = fragment;
    }

    public final void run() {
        final DomainCard card = this.card;
        final PairingCoordinatorImpl fragment = this.fragment;
        final CardSelectedEvent directions = new CardSelectedEvent(card);
        final k_2 navController = fragment.getNavController();
        // With no controller available, run() does nothing beyond building the event.
        if (navController != null) {
            navController.n(directions);
        }
    }
}
