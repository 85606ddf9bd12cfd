package util

object TagUtils {

    /** Log tag for [owner]: its class's simple name. */
    fun tagOf(owner: Any): String = owner.javaClass.simpleName
}

/** Log tag of the calling object, as [TagUtils.tagOf] gives it. */
fun Any.logTag(): String = TagUtils.tagOf(this)

/** Log tag for [owner], as [TagUtils.tagOf] gives it. */
fun tagOf(owner: Any): String = TagUtils.tagOf(owner)
