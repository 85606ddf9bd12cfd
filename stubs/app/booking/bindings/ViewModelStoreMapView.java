// Java-typed view over androidx.lifecycle.ViewModelStore's private map, for the minified member
// ViewModelStore.a (see ViewModelStoreNames.kt): get and put hand on to that map's get and put; put
// gives the view model it replaced as a Replaced, whose onCleared the callers run.
package app.booking.bindings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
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

    /** The view model that [viewModel] replaced, as a Replaced (null when there was none). */
    public Replaced put(String key, ViewModel viewModel) {
        ViewModel replaced = map.put(key, viewModel);
        return replaced == null ? null : new Replaced(replaced);
    }

    /**
     * A view model a put replaced: onCleared hands on to its own (protected) onCleared, as the store
     * clears a view model it drops.
     */
    public static final class Replaced {
        private final ViewModel viewModel;

        Replaced(ViewModel viewModel) {
            this.viewModel = viewModel;
        }

        public void onCleared() {
            try {
                Method onCleared = ViewModel.class.getDeclaredMethod("onCleared");
                onCleared.setAccessible(true);
                onCleared.invoke(viewModel);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
