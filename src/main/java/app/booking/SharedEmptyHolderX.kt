/*
 * Internal singleton with no members of its own, extending the open EmptyStateBase class.
 */
package app.booking

internal object SharedEmptyHolderX : EmptyStateBase()
