// Stand-in for the minified name t6.c_2 (guess): the holder of the Datadog Android SDK v1 internal
// logger (a = sdkLogger). Not on the build's classpath, so the value stays unset (null).
package t6

object c_2 {
    val a: Any? = null
}
