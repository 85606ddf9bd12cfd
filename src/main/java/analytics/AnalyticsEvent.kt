package analytics

/**
 * An analytics event: its [name] within its [group], written "group:name".
 */
open class AnalyticsEvent(val name: String, val group: String) {
    override fun toString() = "$group:$name"

    /** tip:enter_tip, the passenger picks a tip of the tip menu. */
    object EnterTip : AnalyticsEvent("enter_tip", "tip")
}
