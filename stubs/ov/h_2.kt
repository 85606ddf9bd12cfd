// Stand-in for the minified name ov.h_2: hands on to kotlin.Lazy (a sub-interface, so first-commit
// Java files can name it).
package ov

interface h_2<out T> : Lazy<T>
