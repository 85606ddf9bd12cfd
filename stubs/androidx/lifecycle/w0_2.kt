// Stand-in for the minified name androidx.lifecycle.w0_2: hands on to androidx.lifecycle.ViewModelStore.
package androidx.lifecycle

typealias w0_2 = ViewModelStore
