/*
 * Binds the views of the pairing code layout to typed fields, so callers reach them without
 * lookups of their own. inflate builds the layout and passes its root to bind, which finds each
 * view by its id and hands them all to the private constructor. The root is a LinearLayout, and
 * getRoot returns it. The fields are final, so a binding stays tied to the one view tree it was
 * made from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lehweride2.passengerapp.R;

/**
 * The view binding of layout/pairing_code_validation.xml (what the Android build generates for a layout).
 */
public final class PairingCodeValidationBinding implements ViewBinding {
    /**
     * Kept private; callers reach the root through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView driverImage;

    @NonNull
    public final TextView driverName;

    @NonNull
    public final TextView vehicleDescription;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView codeError;

    @NonNull
    public final ProgressBar codeProgress;

    @NonNull
    public final Button codeSubmit;

    private PairingCodeValidationBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView driverImage,
            @NonNull TextView driverName, @NonNull TextView vehicleDescription, @NonNull EditText codeInput,
            @NonNull TextView codeError, @NonNull ProgressBar codeProgress, @NonNull Button codeSubmit) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.driverImage = driverImage;
        this.driverName = driverName;
        this.vehicleDescription = vehicleDescription;
        this.codeInput = codeInput;
        this.codeError = codeError;
        this.codeProgress = codeProgress;
        this.codeSubmit = codeSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PairingCodeValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so the root handed to bind is
        // always the layout's own root and never the parent.
        View root = inflater.inflate(R.layout.pairing_code_validation, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; a null one throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairingCodeValidationBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if rootView is not a LinearLayout. Any id that
        // findViewById does not find is passed on as null.
        return new PairingCodeValidationBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.driver_image),
                rootView.findViewById(R.id.driver_name),
                rootView.findViewById(R.id.vehicle_description),
                rootView.findViewById(R.id.code_input),
                rootView.findViewById(R.id.code_error),
                rootView.findViewById(R.id.code_progress),
                rootView.findViewById(R.id.code_submit));
    }
}
