/*
 * Gives details.ChoiceDetailsItem the name this package's callers use.
 */
package app.item

typealias ChoiceItemData = details.ChoiceDetailsItem
