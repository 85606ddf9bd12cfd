/*
 * Base fragment that adds Hilt injection for a pickup address subclass of BaseFragment. Attaching
 * wraps the host context once through FragmentComponentManager. It then injects once via the
 * lazily built component cast to PickupAddressFragmentInjector, which requires the concrete class
 * to be a SearchHistoryEditPrebookingPickupAddressFragment. getContext hands back the cached
 * wrapper, while inflation uses a freshly wrapped context.
 */
package app.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingPickupAddressFragment;

import base.BaseViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltPickupAddressSearchFragment<T extends BaseViewModel> extends BaseFragment<T> implements dv.b_2 {
    /**
     * Volatile so the double-checked creation in a() makes a fully constructed manager visible
     * across threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from zu.a_2.a at wrapper creation; when true, getContext still returns the wrapper
     * after the host context goes null.
     */
    public boolean contextReady;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltPickupAddressSearchFragment(Class<T> cls) {
        super(cls);
    }

    @Override
    public final Object a() {
        // The repeat check inside the lock makes sure only one manager is ever created; later
        // callers skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // No host context and an unset flag mean nothing has been wrapped yet, so null is
        // returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        attachContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bv.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // An existing wrapper must belong to the activity now attaching; if not, f.j_2.e is given
        // false and the retained-fragment message.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        f.j_2.e(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both calls are no-ops after the first attach, since the wrapper and injected flag
        // persist.
        attachContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Inflation wraps the superclass inflater context each time, independent of the cached
        // contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    // Wraps the host context once, on first use.
    public final void attachContextWrapper() {
        // Created once; later attaches reuse it, and onAttach(Activity) checks it against the new
        // activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = zu.a_2.a(super.getContext());
        }
    }

    public void injectFragment() {
        if (this.injected) {
            return;
        }
        // Setting the flag before injecting stops a second or reentrant attach from injecting
        // again.
        this.injected = true;
        ((PickupAddressFragmentInjector) a()).inject((SearchHistoryEditPrebookingPickupAddressFragment) this);
    }
}
