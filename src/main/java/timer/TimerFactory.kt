package timer

import java.util.Timer

/** Makes the timers that poll in the background: [name] names its thread (a default name when null). */
object TimerFactory {
    fun create(name: String?, isDaemon: Boolean): Timer = if (name == null) Timer(isDaemon) else Timer(name, isDaemon)
}
