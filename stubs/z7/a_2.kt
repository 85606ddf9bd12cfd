// Stand-in for the minified name z7.a_2 (guess): a Datadog Android SDK v1 internal OkHttp uploader
// (RumOkHttpUploaderV2-like: endpoint URL, client token, source, SDK version, call factory).
// Not on the build's classpath, so nothing to hand on to.
package z7

class a_2(val a: String, val b: Any?, val c: Any?, val d: Any?, val e: Any?)
