/*
 * Routes a click to requestDismiss() on the view model of one of two pairing fragments; kind 0
 * expects a PairingCodeValidationFragment and any other kind a PairingInfoSelectionFragment.
 */
package app.pairing.ui;

import android.view.View;

import app.booking.BaseFragment;

import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment;
import com.belronex.booking.presentation.pairing.infoselection.PairingInfoSelectionFragment;

import infoselection.PairingInfoSelectionViewModel;

public final class PairingClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Stored as Object although the constructor takes a BaseFragment; the concrete type is checked
     * only by the cast in onClick, which throws ClassCastException on a mismatch, as does a view
     * model of the wrong type.
     */
    public final Object fragment;

    public PairingClickListener(final BaseFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final PairingCodeValidationFragment pairingCodeValidationFragment = (PairingCodeValidationFragment) this.fragment;
                ((PairingCodeValidationViewModel) pairingCodeValidationFragment.getViewModel()).requestDismiss();
                return;
            }
            default: {
                final PairingInfoSelectionFragment pairingInfoSelectionFragment = (PairingInfoSelectionFragment) this.fragment;
                ((PairingInfoSelectionViewModel) pairingInfoSelectionFragment.getViewModel()).requestDismiss();
                return;
            }
        }
    }
}
