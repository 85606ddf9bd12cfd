/*
 * Holds the manage-favourites flow layout's nav host and its view model variable. Nothing is
 * bound: the view model is kept and handed back, and every rebinding hook is empty or reports
 * nothing pending.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lehweride2.passengerapp.R;

import favouriteflow.ManageFavouritesViewModel;

/**
 * The data binding of layout/activity_manage_favourites_flow.xml (what Android's build generates for a
 * data-binding layout): the flow's nav host, and the layout's variable viewModel, which no view
 * binds.
 */
public class ManageFavouritesFlowBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView activityManageFavouritesFlowNavHost;

    @Nullable
    private ManageFavouritesViewModel mViewModel;

    public ManageFavouritesFlowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields are declared, so no LiveData change can trigger a rebind here.
        super(bindingComponent, root, 0);
        activityManageFavouritesFlowNavHost = root.findViewById(R.id.activity_manage_favourites_flow_nav_host);
        // Tags the root view with this binding so the data binding library can look the binding up
        // from the view.
        setRootTag(root);
    }

    public void setViewModel(@Nullable ManageFavouritesViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public ManageFavouritesViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False means a variable set by id is ignored, viewModel included; setViewModel is the way
        // to set it.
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
