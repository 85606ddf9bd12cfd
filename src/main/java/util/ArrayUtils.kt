package util

/** Arrays as lists, as the compiled screens build their rows. */
object ArrayUtils {
    fun <T> asList(array: Array<T>): List<T> = array.asList()
}
