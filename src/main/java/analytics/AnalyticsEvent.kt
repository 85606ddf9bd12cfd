package analytics

/**
 * An analytics event: its [name] within its [group], written "group:name".
 */
open class AnalyticsEvent(val name: String, val group: String) {
    override fun toString() = "$group:$name"
}
