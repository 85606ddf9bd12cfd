// Stand-in for the minified member androidx.lifecycle.ViewModelStore.a: hands on to the store's own
// (private) map field `map` of androidx.lifecycle.ViewModelStore, through the Java-typed view
// app.booking.bindings.ViewModelStoreMapView (the minified build read that map through Java, so get/put gave platform types).
package bindings

import androidx.lifecycle.ViewModelStore
import app.booking.bindings.ViewModelStoreMapView

internal val ViewModelStore.a: ViewModelStoreMapView get() = ViewModelStoreMapView(this)
