// Stand-in for the minified name androidx.compose.ui.platform.h2_2: androidx.compose.ui.platform.ViewConfiguration.
package androidx.compose.ui.platform

typealias h2_2 = ViewConfiguration
