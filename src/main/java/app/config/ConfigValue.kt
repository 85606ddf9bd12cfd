package app.config

/** A setting of the app, read when the screen asks for it. */
class ConfigValue<T>(private val value: T) {
    suspend operator fun invoke(): T = value
}
