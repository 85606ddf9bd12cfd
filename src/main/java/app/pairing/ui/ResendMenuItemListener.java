/*
 * Handles toolbar menu clicks on the code-validation screen: only the resend item starts a new
 * code request, which updates the view model's flags and starts ResendRequestBlock with a
 * CameraCallback attached.
 */
package app.pairing.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import a0.o_2;

import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment;
import com.lehweride2.passengerapp.booking.R;

import f.n_2;

import ry.k1_2;
import ry.p0_2;
import ry.p1_2;

import tracking.ResendTrackingEvent;

import viewmodel.ViewModelUtils;

public final class ResendMenuItemListener implements Toolbar.OnMenuItemClickListener
{
    public final PairingCodeValidationFragment fragment;

    public ResendMenuItemListener(final PairingCodeValidationFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final PairingCodeValidationFragment fragment = this.fragment;
        final int itemId = menuItem.getItemId();
        boolean b = true;
        // Returning true marks the click as handled; any other item id returns false, so other
        // handlers can take it.
        if (itemId == R.id.menu_resend) {
            final PairingCodeValidationViewModel pairingCodeValidationViewModel = (PairingCodeValidationViewModel) fragment.getViewModel();
            // Steps run in this order: tracking with ResendTrackingEvent via refreshUseCase,
            // clearing the error, posting isLoading false and isBusy true, and then starting the
            // request block.
            ViewModelUtils.execute(pairingCodeValidationViewModel, pairingCodeValidationViewModel.refreshUseCase, ResendTrackingEvent.INSTANCE);
            pairingCodeValidationViewModel.errorMessage.postValue(null);
            pairingCodeValidationViewModel.isLoading().postValue(Boolean.FALSE);
            pairingCodeValidationViewModel.isBusy.postValue(Boolean.TRUE);
            final k1_2 job = o_2.C(n_2.m(pairingCodeValidationViewModel), p0_2.b, 0, new ResendRequestBlock(pairingCodeValidationViewModel, null), 2, null);
            final CameraCallback callback = new CameraCallback(pairingCodeValidationViewModel);
            // The job is cast to p1_2 to register CameraCallback through B(false, true, ...), the
            // same pattern the submit click uses with ValidationCallback.
            final p1_2 completionJob = (p1_2) job;
            completionJob.B(false, true, callback);
        }
        else {
            b = false;
        }
        return b;
    }
}
