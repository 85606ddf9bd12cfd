/*
 * Handles a click for one of two pairing screens, chosen by kind: kind 0 submits the
 * code-validation request and any other kind restarts the pairing-info request; the stored
 * fragment must match the cast for its kind.
 */
package app.pairing.ui;

import android.view.View;

import app.booking.BaseFragment;

import a0.o_2;

import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment;
import com.belronex.booking.presentation.pairing.infoselection.PairingInfoSelectionFragment;

import app.di.PairingCodeLoaderEvent;

import f.n_2;

import infoselection.PairingInfoRequestBlock;
import infoselection.PairingInfoSelectionViewModel;

import ry.k1_2;
import ry.p0_2;
import ry.p1_2;

import tracking.ValidationTrackingEvent;

import common.Event;
import util.MapUtils;

import viewmodel.ViewModelUtils;

public final class PairingActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public PairingActionClickListener(final BaseFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final PairingCodeValidationFragment pairingCodeValidationFragment = (PairingCodeValidationFragment) this.fragment;
                final PairingCodeValidationViewModel pairingCodeValidationViewModel = (PairingCodeValidationViewModel) pairingCodeValidationFragment.getViewModel();
                // Steps run in this order: refreshUseCase runs with ValidationTrackingEvent
                // through ViewModelUtils, any error message is cleared, isSaving is raised, a
                // one-off loader Event is posted, and then the BookingActivityRef block starts.
                ViewModelUtils.execute(pairingCodeValidationViewModel, pairingCodeValidationViewModel.refreshUseCase, ValidationTrackingEvent.INSTANCE);
                pairingCodeValidationViewModel.errorMessage.postValue(null);
                pairingCodeValidationViewModel.isSaving.postValue(Boolean.TRUE);
                pairingCodeValidationViewModel.getLoaderEvent().postValue(new Event<>(PairingCodeLoaderEvent.INSTANCE));
                // The returned job is cast to p1_2 so that a ValidationCallback can be registered
                // on it with B(false, true, ...); a job of any other type would fail the cast.
                final k1_2 job = o_2.C(n_2.m(pairingCodeValidationViewModel), p0_2.b, 0, new BookingActivityRef(pairingCodeValidationViewModel, null), 2, null);
                final ValidationCallback callback = new ValidationCallback(pairingCodeValidationViewModel);
                final p1_2 completionJob = (p1_2) job;
                completionJob.B(false, true, callback);
                return;
            }
            default: {
                final PairingInfoSelectionFragment pairingInfoSelectionFragment = (PairingInfoSelectionFragment) this.fragment;
                MapUtils.hideKeyboard(view);
                final PairingInfoSelectionViewModel pairingInfoSelectionViewModel = (PairingInfoSelectionViewModel) pairingInfoSelectionFragment.getViewModel();
                // The state is set to 2, and the previous selection and its LiveData are cleared
                // to null, before PairingInfoRequestBlock starts, so the old selection is not
                // shown while the request runs.
                pairingInfoSelectionViewModel.setState(2);
                pairingInfoSelectionViewModel.selectedInfo = null;
                pairingInfoSelectionViewModel.infoLiveData.postValue(null);
                // Unlike kind 0, the job returned here is not kept, and no completion callback is
                // attached.
                o_2.C(n_2.m(pairingInfoSelectionViewModel), p0_2.b, 0, new PairingInfoRequestBlock(pairingInfoSelectionViewModel, null), 2, null);
                return;
            }
        }
    }
}
