/*
 * Draws a curved outline between pickup and destination as a stroked polygon on the activity's
 * googleMap and adds it to routePolygons. Points are sampled along a circular arc whose centre is
 * placed from the midpoint values. The arc is traced forward and then back over the same points,
 * so the shape reads as a line.
 */
package app.booking

import a0.o_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.belronex.booking.presentation.BookingActivity
import com.stripe.android.R
import jy.q_2
import location.GeoPoint
import utils.dp
import utils.hasEnoughContrast
import utils.themeColor

internal class RoutePolygonDrawer(
    private val activity: BookingActivity
): Function2<GeoPoint, GeoPoint, Boolean?> {

    /**
     * The result is whatever routePolygons.add returns. When googleMap is null the result is null
     * and nothing is drawn.
     */
    override fun invoke(pickupPosition: GeoPoint, destinationPosition: GeoPoint) =
        activity.googleMap?.let { map ->
            activity.routePolygons.add(
                map.addPolygon(
                    PolygonOptions().let { routePolygon ->
                        val pickupLocation = LatLng(pickupPosition.latitude, pickupPosition.longitude)
                        val destinationLocation = LatLng(destinationPosition.latitude, destinationPosition.longitude)

                        val primaryColor = o_2.c(activity.themeColor(R.attr.colorPrimary))
                        val textColorPrimary = o_2.c(activity.themeColor(R.attr.colorOnSurface))
                        val surfaceColor = o_2.c(activity.themeColor(R.attr.colorSurface))

                        // Fall back to the surface text colour when the primary colour lacks contrast
                        val lineColor = o_2.T(
                            if (hasEnoughContrast(primaryColor, surfaceColor).not()) textColorPrimary else primaryColor
                        )

                        // parameters

                        val alpha = q_2.e(pickupLocation, destinationLocation)

                        // strength and offset shape the arc: radius and the circleCenter step both
                        // scale with distance * 0.5 / (2 * strength), which is distance / 1.2
                        // here.
                        val strength = 0.3
                        val offset = 0.09
                        // samples fixes the forward point count. The return pass adds samples - 1
                        // more, 999 points in all.
                        val samples = 500

                        // start and end

                        val isReversed = alpha < 0.0
                        // A negative alpha swaps origin and target, so center and circleCenter are
                        // built starting from destinationLocation.
                        val origin = if (isReversed) destinationLocation else pickupLocation
                        val target = if (isReversed) pickupLocation else destinationLocation
                        val distance = q_2.d(origin, target)
                        val heading = if (isReversed) q_2.e(origin, target) else alpha

                        val center =
                            q_2.f(
                                origin,
                                distance * 0.5,
                                heading
                            )

                        // Example with distance 1000: radius = 1.09 * 1000 * 0.5 / 0.6 ≈ 908.3,
                        // and circleCenter lies 0.91 * 500 / 0.6 ≈ 758.3 from center along heading
                        // + 90.
                        val radius = (1 + offset) * distance * 0.5 / (2 * strength)

                        val circleCenter =
                            q_2.f(
                                center,
                                (1 - offset) * distance * 0.5 / (2 * strength),
                                heading + 90.0
                            )

                        // The angles are taken towards pickupLocation and destinationLocation
                        // rather than origin and target, so isReversed affects only where
                        // circleCenter lies.
                        val startAngle = q_2.e(circleCenter, pickupLocation)
                        val endAngle = q_2.e(circleCenter, destinationLocation)

                        val angleDelta = endAngle - startAngle
                        // Example: an angleDelta of 90 gives a step of 0.18. index runs from 0 to
                        // 499, so the last point sits at startAngle + 89.82, not at endAngle.
                        val curveAngleDelta = angleDelta / samples

                        // polygon

                        val coordinates = mutableListOf<LatLng>().also { list ->
                            repeat(samples) { index ->
                                q_2.f(circleCenter, radius, index * curveAngleDelta + startAngle).let {
                                    routePolygon.add(it)
                                    list.add(it)
                                }
                            }

                            // Trace the arc back so the outline closes on itself
                            for (i in list.indices.reversed()) {
                                // Index 0 is left out because list[0] is already the polygon's
                                // first point, where the outline closes.
                                if (0 < i) {
                                    routePolygon.add(list[i])
                                }
                            }
                        }.clear()

                        // line style

                        routePolygon.strokeColor(lineColor)
                        // Only a stroke is set and no fill colour. The width is 3 converted
                        // through the dp extension.
                        routePolygon.strokeWidth(3.dp.toFloat())

                        routePolygon
                    }
                )
            )
        }
}
