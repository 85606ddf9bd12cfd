// Stand-ins for minified member names on constraintlayout-compose types used in app.addresses, in the
// caller's package: ConstrainScope c = parent, d = top, e = start, f = bottom, g = end;
// ConstrainedLayoutReference b = top, c = start, d = bottom, e = end.
package app.addresses

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

internal val ConstrainScope.c: ConstrainedLayoutReference
    get() = parent

internal val ConstrainScope.d: HorizontalAnchorable
    get() = top

internal val ConstrainScope.e: VerticalAnchorable
    get() = start

internal val ConstrainScope.f: HorizontalAnchorable
    get() = bottom

internal val ConstrainScope.g: VerticalAnchorable
    get() = end

internal val ConstrainedLayoutReference.b: ConstraintLayoutBaseScope.HorizontalAnchor
    get() = top

internal val ConstrainedLayoutReference.c: ConstraintLayoutBaseScope.VerticalAnchor
    get() = start

internal val ConstrainedLayoutReference.d: ConstraintLayoutBaseScope.HorizontalAnchor
    get() = bottom

internal val ConstrainedLayoutReference.e: ConstraintLayoutBaseScope.VerticalAnchor
    get() = end
