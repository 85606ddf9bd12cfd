// Stand-in for the minified name serialization.a_2: a library interface that is not served here (not on the
// build's classpath, nothing to hand on to); guess: a telemetry SDK's EventMapper (Datadog Android SDK shape,
// a = map(event): T?, null drops the event). Only the member the first-commit code calls.
package serialization

interface a_2<T> {
    fun a(input: T): T?
}
