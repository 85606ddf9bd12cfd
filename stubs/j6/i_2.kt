// Stand-in for the minified name j6.i_2: a library interface that is not served here (not on the build's
// classpath, nothing to hand on to); guess: a telemetry SDK's Serializer (Datadog Android SDK shape,
// serialize(model): String?). Only the member the first-commit code calls.
package j6

interface i_2<T> {
    fun serialize(input: T): String?
}
