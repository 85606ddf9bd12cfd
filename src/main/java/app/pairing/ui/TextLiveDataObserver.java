/*
 * Keeps the button state in step with a watched text source: each emission triggers
 * viewModel.computeButtonState(), whose result is posted into the MediatorLiveData.
 */
package app.pairing.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class TextLiveDataObserver implements Observer
{
    public final MediatorLiveData liveData;
    public final PairingCodeValidationViewModel viewModel;

    public TextLiveDataObserver(final MediatorLiveData liveData, final PairingCodeValidationViewModel viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    public final void onChanged(final Object o) {
        final MutableLiveData liveData = this.liveData;
        final PairingCodeValidationViewModel viewModel = this.viewModel;
        // The emitted text itself is not read; the view model is asked afresh, and postValue
        // delivers only the latest result on the main thread.
        liveData.postValue(viewModel.computeButtonState());
    }
}
