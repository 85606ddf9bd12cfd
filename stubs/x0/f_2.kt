// Stand-in for the minified name x0.f_2: androidx.compose.ui.Modifier. Its companion, x0.f_2.a_2, is
// the Java class in x0/f_2/a_2.java.
package x0

typealias f_2 = androidx.compose.ui.Modifier
