/*
 * Public singleton with no members and no supertype, unlike the internal holders.
 */
package app.booking

object SharedEmptyHolderQ
