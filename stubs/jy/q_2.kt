// Stand-in for the minified name jy.q_2: `x` hands on to androidx.compose.ui.res.painterResource; `d`, `e`
// and `f` to android-maps-utils' SphericalUtil (computeDistanceBetween, computeHeading, computeOffset).
package jy

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import l0.g_2

object q_2 {
    fun x(id: Int, composer: g_2, changed: Int): Painter = composer.call { painterResource(id) }

    fun d(from: LatLng, to: LatLng): Double = SphericalUtil.computeDistanceBetween(from, to)

    fun e(from: LatLng, to: LatLng): Double = SphericalUtil.computeHeading(from, to)

    fun f(from: LatLng, distance: Double, heading: Double): LatLng = SphericalUtil.computeOffset(from, distance, heading)
}
