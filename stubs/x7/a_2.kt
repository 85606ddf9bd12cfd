// Stand-in for the minified name x7.a_2 (guess): a Datadog Android SDK v1 internal file persistence
// strategy (RumFilePersistenceStrategy-like: consent provider, context, ..., logger, event mapper).
// Not on the build's classpath, so nothing to hand on to.
package x7

import android.content.Context

class a_2(
    val a: Any?,
    val context: Context,
    val b: Any?,
    val c: Any?,
    val d: Any?,
    val e: Any?,
    val f: Any?,
    val g: Any?,
    val h: Any?,
)
