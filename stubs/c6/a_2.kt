// Stand-in for the minified name c6.a_2 (guess): the Datadog Android SDK v1 internal
// com.datadog.android.core.internal.CoreFeature object, whose shared values (consent provider, executor,
// client token, source name, SDK version, OkHttp client ...) app/setup/ClientFactory.kt passes on.
// Not on the build's classpath, so the values stay unset (null).
package c6

object a_2 {
    val g: Any? = null
    val i: Any? = null
    val j: Any? = null
    val k: Any? = null
    val l: Any? = null
    val n: Any? = null
    val r: Any? = null
    val s: Any? = null
    val v: Any? = null

    fun a(): Any? = null
}
