// Stand-ins for minified member names on Compose UI / constraintlayout-compose types used in app.elnovia,
// in the caller's package: Alignment companion e = Center; FontWeight companion K1 = Bold (the caller's
// "shown bold"); ConstrainScope e = start, g = end; ConstrainedLayoutReference c = start.
package app.elnovia

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

internal val Alignment.Companion.e: Alignment
    get() = Center

internal val FontWeight.Companion.K1: FontWeight
    get() = Bold

internal val ConstrainScope.e: VerticalAnchorable
    get() = start

internal val ConstrainScope.g: VerticalAnchorable
    get() = end

internal val ConstrainedLayoutReference.c: ConstraintLayoutBaseScope.VerticalAnchor
    get() = start
