/*
 * The one-shot event wrapper common.Event, under the name livedata's callers use.
 */
package livedata

typealias Event<T> = common.Event<T>
