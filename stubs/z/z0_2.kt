// Stand-in for the minified name z.z0_2: androidx.compose.foundation.layout.RowScope.
package z

typealias z0_2 = androidx.compose.foundation.layout.RowScope
