// Stand-in for the minified name pv.q_2: kotlin.collections' helpers as the first commit's Java files call
// them; E = collectionSizeOrDefault (a collection's size, else the default given).
package pv

object q_2 {
    @JvmStatic
    fun E(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
