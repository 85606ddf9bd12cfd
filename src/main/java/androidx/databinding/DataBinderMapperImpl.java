package androidx.databinding;

import android.view.View;

import com.lehweride2.passengerapp.R;

import bindings.AddFavouriteFlowBinding;
import bindings.FlightInfoValidator;
import bindings.ManageFavouritesFlowBinding;

/**
 * What Android's build generates for the app's data binding (DataBindingUtil loads it by this
 * name): the binding class of each data-binding layout, by the layout's id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_add_favourite_flow) return new AddFavouriteFlowBinding(component, view);
        if (layoutId == R.layout.activity_manage_favourites_flow) return new ManageFavouritesFlowBinding(component, view);
        if (layoutId == R.layout.fragment_confirm_favourite) return new FlightInfoValidator(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
