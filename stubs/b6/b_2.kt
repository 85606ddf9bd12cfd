// Stand-in for the minified name b6.b_2 (guess): the Datadog Android SDK v1
// com.datadog.android.core.configuration.Configuration; c_2 = Configuration.Feature, e_2 = one feature's
// configuration (RUM: a = endpointUrl, c = event mapper). That SDK is not on the build's classpath, so
// these are bare types with nothing to hand on to.
package b6

class b_2 {
    abstract class c_2 {
        class e_2(val a: String, val c: Any?) : c_2()
    }
}
