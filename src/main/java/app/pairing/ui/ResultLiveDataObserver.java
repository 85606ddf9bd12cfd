/*
 * Recomputes the button state when a watched source changes, ignoring the emitted value and
 * posting viewModel.computeButtonState() into the MediatorLiveData.
 */
package app.pairing.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class ResultLiveDataObserver implements Observer
{
    public final MediatorLiveData liveData;
    public final PairingCodeValidationViewModel viewModel;

    public ResultLiveDataObserver(final MediatorLiveData liveData, final PairingCodeValidationViewModel viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    public final void onChanged(final Object o) {
        final MutableLiveData liveData = this.liveData;
        final PairingCodeValidationViewModel viewModel = this.viewModel;
        // postValue defers delivery to the main thread, so quick successive changes may surface as
        // a single button-state update.
        liveData.postValue(viewModel.computeButtonState());
    }
}
