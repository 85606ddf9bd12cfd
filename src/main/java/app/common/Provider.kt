/*
 * Gives network.Provider the name this package's callers use, and keeps its type parameter.
 */
package app.common

typealias Provider<T> = network.Provider<T>
