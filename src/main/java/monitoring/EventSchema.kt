package monitoring

/** The kinds of tracked analytics events. */
object EventSchema {
    enum class Type { ACTION }
}
