package tags

import util.TagUtils

/** The log tag of [any], as [TagUtils.tagOf] makes it. */
fun tagOf(any: Any): String = TagUtils.tagOf(any)
