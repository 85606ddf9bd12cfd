/*
 * Open base class with no members, extended by SharedEmptyHolderV through SharedEmptyHolderZ.
 */
package app.booking

internal open class EmptyStateBase
