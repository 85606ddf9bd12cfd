package lazylist

/** Compose's lazy list scope, under the name the payment method list uses. */
typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope
