package mapping

/**
 * Ordinal tables for the charge types' `when` mappings.
 */
object ChargeTypeMapper {
    /** A table of [size] entries, each 0 until filled. */
    @JvmStatic
    fun ordinals(size: Int) = IntArray(size)
}
