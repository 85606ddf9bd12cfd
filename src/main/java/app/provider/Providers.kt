package app.provider

/** Hands out instances. */
object Providers {
    /** Hands out one instance. */
    interface Provider {
        fun provide(): Any?
    }
}
