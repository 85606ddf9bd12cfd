/*
 * Recomputes a MediatorLiveData value on each source change for one of three view models, picked
 * by the kind given at construction; the viewModel field must be the type that kind casts to, or
 * onChanged throws ClassCastException.
 */
package app.pairing.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.driverdetails.DriverDetailsViewModel;

import infoselection.PairingInfoSelectionViewModel;

import base.BaseViewModel;

public final class LiveDataObserver implements Observer
{
    public final int kind;
    public final MediatorLiveData liveData;
    public final Object viewModel;

    /**
     * Kind 0 expects a PairingCodeValidationViewModel, kind 1 a PairingInfoSelectionViewModel, and
     * any other kind a DriverDetailsViewModel.
     */
    public LiveDataObserver(final MediatorLiveData liveData, final BaseViewModel viewModel, final int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final MutableLiveData liveData = this.liveData;
                final PairingCodeValidationViewModel viewModel = (PairingCodeValidationViewModel) this.viewModel;
                liveData.postValue(viewModel.computeButtonState());
                return;
            }
            case 1: {
                final MutableLiveData liveData = this.liveData;
                final PairingInfoSelectionViewModel viewModel = (PairingInfoSelectionViewModel) this.viewModel;
                // Only this branch reads the emitted value, which must be a non-null Boolean
                // because the negation unboxes it; valid input with true posts false, and valid
                // input with false posts true.
                final Boolean value = (Boolean) o;
                liveData.postValue(viewModel.validator.isValid(viewModel.inputLiveData.getValue()) && !value);
                return;
            }
            default: {
                final MutableLiveData liveData = this.liveData;
                final DriverDetailsViewModel viewModel = (DriverDetailsViewModel) this.viewModel;
                liveData.postValue(viewModel.buildViewState());
                return;
            }
        }
    }
}
