/*
 * Gives details.BlockDetailsItem the name this package's callers use.
 */
package app.item

typealias BlockItemData = details.BlockDetailsItem
