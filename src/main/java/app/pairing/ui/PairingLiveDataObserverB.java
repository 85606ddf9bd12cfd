/*
 * Recomputes the field state whenever a watched source emits, posting
 * viewModel.computeFieldState() into the MediatorLiveData without looking at the emitted value.
 */
package app.pairing.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class PairingLiveDataObserverB implements Observer
{
    public final MediatorLiveData liveData;
    public final PairingCodeValidationViewModel viewModel;

    public PairingLiveDataObserverB(final MediatorLiveData liveData, final PairingCodeValidationViewModel viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    public final void onChanged(final Object o) {
        final MutableLiveData liveData = this.liveData;
        final PairingCodeValidationViewModel viewModel = this.viewModel;
        // postValue defers delivery to the main thread; if it fires again before delivery, only
        // the newest state reaches observers.
        liveData.postValue(viewModel.computeFieldState());
    }
}
