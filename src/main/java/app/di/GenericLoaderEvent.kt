/*
 * Loader dialog content that passes no arguments, so all DialogContent defaults apply.
 */
package app.di

object GenericLoaderEvent : DialogContent()
