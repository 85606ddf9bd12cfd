/*
 * An empty lambda returning Unit, for places that need a callback that does nothing.
 */
package app.ride

val NoOpAction2 = { }
