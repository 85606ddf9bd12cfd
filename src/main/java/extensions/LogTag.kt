package extensions

import util.TagUtils

/** Log tag of the calling object, as [TagUtils.tagOf] gives it (util.logTag() as a property). */
val Any.logTag: String
    get() = TagUtils.tagOf(this)
