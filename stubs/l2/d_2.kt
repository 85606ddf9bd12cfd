// Stand-in for the minified name l2.d_2: androidx.constraintlayout.compose.ConstrainScope.
package l2

typealias d_2 = androidx.constraintlayout.compose.ConstrainScope
