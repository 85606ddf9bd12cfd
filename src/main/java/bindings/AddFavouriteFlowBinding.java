/*
 * Holds the add-favourite flow layout's nav host and its view model variable, with nothing to
 * bind: the view model is only stored and read back, and every rebinding hook does nothing or
 * reports no work.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lehweride2.passengerapp.R;

import favouriteflow.AddFavouriteFlowViewModel;

/**
 * The data binding of layout/activity_add_favourite_flow.xml (what Android's build generates for a
 * data-binding layout): the flow's nav host, and the layout's variable viewModel, which no view
 * binds.
 */
public class AddFavouriteFlowBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView activityAddFavouriteFlowNavHost;

    @Nullable
    private AddFavouriteFlowViewModel mViewModel;

    public AddFavouriteFlowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, matching onFieldChange, which never asks for a rebind.
        super(bindingComponent, root, 0);
        activityAddFavouriteFlowNavHost = root.findViewById(R.id.activity_add_favourite_flow_nav_host);
        // Tags the root with this binding so the data binding library can find the binding from
        // the view later.
        setRootTag(root);
    }

    public void setViewModel(@Nullable AddFavouriteFlowViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public AddFavouriteFlowViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false reports any variable set by id as not taken, so viewModel is only set
        // through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
