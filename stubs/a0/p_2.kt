// Stand-in for the minified name a0.p_2: androidx.compose.foundation.lazy.LazyItemScope.
package a0

typealias p_2 = androidx.compose.foundation.lazy.LazyItemScope
