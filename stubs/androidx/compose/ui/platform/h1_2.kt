// Stand-in for the minified name androidx.compose.ui.platform.h1_2: androidx.compose.ui.platform's
// inspectable-value helpers (a_5 = NoInspectorInfo).
package androidx.compose.ui.platform

object h1_2 {
    val a_5: InspectorInfo.() -> Unit = NoInspectorInfo
}
