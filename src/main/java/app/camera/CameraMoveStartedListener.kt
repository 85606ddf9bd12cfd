package app.camera

import com.google.android.gms.maps.GoogleMap

/**
 * Follows the passenger's drags of [map]: a move that the passenger starts reports [onMoveStarted],
 * and once the map has stopped, its centre goes to [onMoved] (latitude, longitude). Moves that the
 * app makes report nothing.
 */
class CameraMoveStartedListener(
    private val onMoveStarted: () -> Unit,
    private val map: GoogleMap,
    private val onMoved: (Double, Double) -> Unit,
) : GoogleMap.OnCameraMoveStartedListener {

    override fun onCameraMoveStarted(reason: Int) {
        if (reason != GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            map.setOnCameraIdleListener(null)
            return
        }
        onMoveStarted()
        map.setOnCameraIdleListener {
            map.setOnCameraIdleListener(null)
            map.cameraPosition.target.let { onMoved(it.latitude, it.longitude) }
        }
    }
}
