/*
 * Binds the confirm-favourite layout to its view model's LiveData. executeBindings reads six
 * values, registers each under its own field id and writes them into the toolbar, icon, address,
 * name field and error line. A change to any registered LiveData reaches onFieldChange, which
 * marks the binding dirty and asks for a rebind; setViewModel does the same through invalidateAll.
 * The name field writes back through a text watcher, and both directions compare before writing,
 * so a typed value and the rebind it causes do not loop.
 */
package bindings;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lehweride2.passengerapp.R;

import app.favourites.confirm.ConfirmFavouriteViewModel;
import common.SimpleTextWatcher;

/**
 * The data binding of layout/fragment_confirm_favourite.xml (what Android's build generates for a
 * data-binding layout): its toolbar, icon, address, name field and name error, and the layout's
 * variable viewModel, whose title, icon, address text, custom type and name error the views show;
 * the name field and the view model's displayName are bound both ways.
 */
public class FlightInfoValidator extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView address;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView nameError;

    @Nullable
    private ConfirmFavouriteViewModel mViewModel;

    private boolean mDirty = true;

    public FlightInfoValidator(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six observable slots, one for each LiveData registered in executeBindings under ids 0 to
        // 5.
        super(bindingComponent, root, 6);
        toolbar = root.findViewById(R.id.toolbar);
        icon = root.findViewById(R.id.icon);
        address = root.findViewById(R.id.address);
        nameInput = root.findViewById(R.id.name_input);
        nameError = root.findViewById(R.id.name_error);
        // The inverse binding: what is typed becomes the view model's displayName.
        nameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable text) {
                ConfirmFavouriteViewModel viewModel = mViewModel;
                String typed = String.valueOf(text);
                // Skips the write when the value already matches, so the rebind that follows a
                // typed change does not set the same value again. With no view model set, typing
                // changes nothing.
                if (viewModel != null && !typed.equals(viewModel.getDisplayName().getValue())) {
                    viewModel.getDisplayName().setValue(typed);
                }
            }
        });
        setRootTag(root);
    }

    public void setViewModel(@Nullable ConfirmFavouriteViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Nullable
    public ConfirmFavouriteViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the views are read, so a change arriving during the pass marks the
        // binding dirty again.
        mDirty = false;
        ConfirmFavouriteViewModel viewModel = mViewModel;
        // With no view model, the views keep what they last showed and the earlier registrations
        // stay in place.
        if (viewModel == null) return;
        MutableLiveData<String> title = viewModel.getTitle();
        MutableLiveData<Drawable> iconDrawable = viewModel.getIcon();
        MutableLiveData<String> addressText = viewModel.getAddressText();
        MutableLiveData<String> displayName = viewModel.getDisplayName();
        MutableLiveData<Boolean> customType = viewModel.isCustomType();
        MutableLiveData<String> errorMessage = viewModel.getErrorMessage();
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, iconDrawable);
        updateLiveDataRegistration(2, addressText);
        updateLiveDataRegistration(3, displayName);
        updateLiveDataRegistration(4, customType);
        updateLiveDataRegistration(5, errorMessage);
        toolbar.setTitle(title.getValue());
        icon.setImageDrawable(iconDrawable.getValue());
        address.setText(addressText.getValue());
        // A null name shows as an empty field, and setText runs only when the text differs, so the
        // field is not rewritten under the passenger's typing.
        String name = displayName.getValue() == null ? "" : displayName.getValue();
        if (!name.equals(nameInput.getText().toString())) nameInput.setText(name);
        // Only a Boolean true shows the field; null or false hides it.
        nameInput.setVisibility(Boolean.TRUE.equals(customType.getValue()) ? View.VISIBLE : View.GONE);
        nameError.setText(errorMessage.getValue());
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }
}
