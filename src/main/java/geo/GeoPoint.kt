/*
 * Makes app.geo.GeoPoint usable as geo.GeoPoint for this package's callers.
 */
package geo

typealias GeoPoint = app.geo.GeoPoint
