// Java-typed view over androidx.lifecycle.ViewModelStore's private map, for the minified member
// ViewModelStore.a (see ViewModelStoreNames.kt): get and put hand on to that map's get and put.
package bindings;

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

    public ViewModel put(String key, ViewModel viewModel) {
        return map.put(key, viewModel);
    }
}
