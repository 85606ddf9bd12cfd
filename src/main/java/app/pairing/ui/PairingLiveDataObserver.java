/*
 * Keeps a derived field state current: on any change of a watched source, the emitted value is
 * ignored and viewModel.computeFieldState() is posted to the MediatorLiveData.
 */
package app.pairing.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class PairingLiveDataObserver implements Observer {
    public final PairingCodeValidationViewModel viewModel;
    public final MediatorLiveData liveData;

    public PairingLiveDataObserver(final MediatorLiveData liveData, final PairingCodeValidationViewModel viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    public final void onChanged(final Object o) {
        final MutableLiveData liveData = this.liveData;
        final PairingCodeValidationViewModel viewModel = this.viewModel;
        // Because postValue is used, this may run off the main thread, and rapid changes can merge
        // into one delivered value.
        liveData.postValue(viewModel.computeFieldState());
    }
}
