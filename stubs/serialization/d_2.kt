// Stand-in for the minified name serialization.d_2: a library interface that is not served here (not on the
// build's classpath, nothing to hand on to); guess: a telemetry SDK's two-way event mapper/converter over
// a8.a_2 events (the result type is a guess from serialization/EventPassthrough.kt, which returns the event).
package serialization

interface d_2 {
    fun a(event: a8.a_2): a8.a_2

    fun b(event: a8.a_2): a8.a_2
}
