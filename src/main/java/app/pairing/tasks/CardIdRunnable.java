/*
 * Defers handing a payment card's id onward: on run, card.id is wrapped in a CardIdEvent and
 * passed to n() on the controller returned by the PairingCoordinatorImpl.
 */
package app.pairing.tasks;

import c4.k_2;

import directions.CardIdEvent;

import payment.PaymentOption;

public final class CardIdRunnable implements Runnable
{
    public final PaymentOption.Card card;
    public final PairingCoordinatorImpl fragment;

    public CardIdRunnable(final PaymentOption.Card card, final PairingCoordinatorImpl fragment) {
        this.card = card;
        this.fragment = fragment;
    }

    public final void run() {
        final PaymentOption.Card card = this.card;
        final PairingCoordinatorImpl fragment = this.fragment;
        // The id is read when run() executes, not when the runnable is built, so it reflects the
        // card's id at that moment.
        final String id = card.id;
        final CardIdEvent directions = new CardIdEvent(id);
        final k_2 navController = fragment.getNavController();
        // If getNavController() returns null, the event is built but discarded and run() returns
        // without error.
        if (navController != null) {
            navController.n(directions);
        }
    }
}
