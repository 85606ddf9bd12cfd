/*
 * Refreshes the submit-readiness flag on each change of a watched source by posting
 * viewModel.isReadyToSubmit() into the MediatorLiveData, whatever value was emitted.
 */
package app.pairing.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class FlagLiveDataObserverC implements Observer
{
    public final MediatorLiveData liveData;
    public final PairingCodeValidationViewModel viewModel;

    public FlagLiveDataObserverC(final MediatorLiveData liveData, final PairingCodeValidationViewModel viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    public final void onChanged(final Object o) {
        final MutableLiveData liveData = this.liveData;
        final PairingCodeValidationViewModel viewModel = this.viewModel;
        // postValue may be called from any thread; pending values not yet delivered on the main
        // thread are replaced by newer ones.
        liveData.postValue(viewModel.isReadyToSubmit());
    }
}
