// Stand-in for a minified member name on androidx.compose.ui.input.pointer.PointerEvent (m1.l_2) used by
// app/format/AppHelpers.kt, in the caller's package: a = motionEvent.
package app.format

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.PointerEvent

internal fun PointerEvent.a(): MotionEvent? = motionEvent
