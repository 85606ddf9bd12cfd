// Stand-in for the minified name c6.c_2 (guess): the Datadog Android SDK v1 internal
// com.datadog.android.core.internal.SdkFeature<T, C>: a = createPersistenceStrategy(context, configuration),
// b = createUploader(configuration). Not on the build's classpath (and internal), so nothing to hand on to.
package c6

import android.content.Context

abstract class c_2<T : Any, C : b6.b_2.c_2> {
    abstract fun a(context: Context, configuration: C): Any

    abstract fun b(configuration: C): Any
}
