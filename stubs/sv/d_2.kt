// Stand-in for the minified name sv.d_2: hands on to kotlin.coroutines.Continuation.
package sv

typealias d_2<T> = kotlin.coroutines.Continuation<T>
