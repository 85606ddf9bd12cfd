/*
 * Pairs a list with one chosen element; nothing checks that the selection is in items.
 */
package app.payment

data class DomainListWithSelection<T>(
    val selection: T,
    val items: List<T>,
)
