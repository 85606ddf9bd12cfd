// Stand-in for the minified name a8.a_2 (guess): a Datadog Android SDK v1 RUM event model
// (com.datadog.android.rum.model, e.g. ActionEvent), passed through serialization/EventPassthrough.kt.
// Not on the build's classpath, so a bare type.
package a8

open class a_2
