/*
 * The app's geographic point app.geo.GeoPoint, under the name location's callers use.
 */
package location

typealias GeoPoint = app.geo.GeoPoint
