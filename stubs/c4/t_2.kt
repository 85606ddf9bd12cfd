// Stand-in for the minified name c4.t_2: androidx.navigation.NavDirections (c = arguments,
// d = actionId), implemented by first-commit classes. It does not extend the real NavDirections because
// three implementers declare their own `val actionId`, which would clash with NavDirections.actionId;
// c4.k_2.n hands a t_2 on to the real NavController as navigate(d(), c()), which is what
// NavController.navigate(NavDirections) does.
package c4

import android.os.Bundle

interface t_2 {
    fun c(): Bundle

    fun d(): Int
}
