// Stand-ins for minified member names on Compose UI / constraintlayout-compose types used in app.ride, in
// the caller's package: Modifier.N = then; Alignment companion c = TopEnd (guess), e = Center,
// g = BottomEnd (guess), k = Start, l = CenterHorizontally; Color companion e = White (guess),
// h = Transparent; Path.p = addOval (guess); SoftwareKeyboardController.a = hide;
// FocusRequester.a = requestFocus; FocusState.a = isFocused (guess); ConstrainScope c = parent, d = top;
// ConstrainedLayoutReference b = top; Color a = its raw Long; Dp c = its raw Float.
package app.ride

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

internal fun Modifier.N(other: Modifier): Modifier = then(other)

internal val Alignment.Companion.c: Alignment
    get() = TopEnd

internal val Alignment.Companion.e: Alignment
    get() = Center

internal val Alignment.Companion.g: Alignment
    get() = BottomEnd

internal val Alignment.Companion.k: Alignment.Horizontal
    get() = Start

internal val Alignment.Companion.l: Alignment.Horizontal
    get() = CenterHorizontally

internal val Color.Companion.e: Color
    get() = White

internal val Color.Companion.h: Color
    get() = Transparent

internal fun Path.p(oval: Rect) = addOval(oval)

internal fun SoftwareKeyboardController.a() = hide()

internal fun FocusRequester.a() = requestFocus()

internal fun FocusState.a(): Boolean = isFocused

internal val ConstrainScope.c: ConstrainedLayoutReference
    get() = parent

internal val ConstrainScope.d: HorizontalAnchorable
    get() = top

internal val ConstrainedLayoutReference.b: ConstraintLayoutBaseScope.HorizontalAnchor
    get() = top

internal val Color.a: Long
    get() = value.toLong()

internal val Dp.c: Float
    get() = value
