// Java-typed view over androidx.lifecycle.ViewModelStore's private map, for the minified member
// ViewModelStore.a (see ViewModelStoreNames.kt): get and put hand on to that map's get and put. put
// gives the view model it displaced as a Displaced, whose onCleared the minified callers may call
// (they called the protected ViewModel.onCleared from the store's own package).
package app.booking.bindings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import java.lang.reflect.Field;
import java.util.Map;

public final class ViewModelStoreMapView {
    private final Map<String, ViewModel> map;

    @SuppressWarnings("unchecked")
    public ViewModelStoreMapView(ViewModelStore store) {
        try {
            Field field = ViewModelStore.class.getDeclaredField("map");
            field.setAccessible(true);
            map = (Map<String, ViewModel>) field.get(store);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public ViewModel get(String key) {
        return map.get(key);
    }

    public Displaced put(String key, ViewModel viewModel) {
        ViewModel previous = map.put(key, viewModel);
        return previous == null ? null : new Displaced(previous);
    }

    /** A view model that put displaced from the store. */
    public static final class Displaced {
        private final ViewModel viewModel;

        Displaced(ViewModel viewModel) {
            this.viewModel = viewModel;
        }

        /** Runs the displaced view model's onCleared, as the store does when it drops one. */
        public void onCleared() {
            try {
                java.lang.reflect.Method method = ViewModel.class.getDeclaredMethod("onCleared");
                method.setAccessible(true);
                method.invoke(viewModel);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
