// Stand-in for the Google Maps renderer, which the maps library loads from Google Play services and
// which can't run here. install() hands the served library (play-services-maps) a renderer of its
// own, where the library would load Play services' one, so SupportMapFragment, GoogleMap, Marker,
// Polygon and CameraUpdateFactory run as they are. Its maps draw nothing but a plain placeholder;
// each keeps what the app puts on it (markers, polygons, camera, padding, style, flags, listeners),
// moves its camera as asked (telling the camera listeners, as a map does) and can be dragged as a
// passenger would ([StandInMap.drag]).
package maps

import android.graphics.Color
import android.os.IInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.internal.maps.zzao
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.internal.zzv
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.max

object MapRendererStandIn {
    /** The maps made so far, oldest first (one a map fragment). */
    val maps: MutableList<StandInMap> = CopyOnWriteArrayList()

    /** The map shown last. */
    val current: StandInMap? get() = maps.lastOrNull()

    /** Hands the maps library this renderer (what the library would load from Play services). */
    fun install() {
        maps.clear()
        val field = Class.forName("com.google.android.gms.maps.internal.zzcc").getDeclaredField("zzc")
        field.isAccessible = true
        field.set(null, proxy<zzf> { method, args ->
            when (method) {
                "zzd" -> 1 // the legacy renderer
                "zze" -> cameraUpdates
                "zzf" -> mapFragment()
                "zzj" -> proxy<IInterface>(Class.forName("com.google.android.gms.internal.maps.zzk")) { _, a ->
                    ObjectWrapper.wrap<Any>(a?.toList() ?: emptyList<Any>())
                }
                else -> null
            }
        })
    }

    /** The camera moves that CameraUpdateFactory makes: each turns a camera into the next one. */
    private val cameraUpdates = proxy<com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate> { method, args ->
        val move: (CameraPosition, StandInMap) -> CameraPosition = when (method) {
            "newCameraPosition" -> { _, _ -> args!![0] as CameraPosition }
            "newLatLng" -> { c, _ -> CameraPosition(args!![0] as LatLng, c.zoom, c.tilt, c.bearing) }
            "newLatLngZoom" -> { c, _ -> CameraPosition(args!![0] as LatLng, args[1] as Float, c.tilt, c.bearing) }
            "newLatLngBounds", "newLatLngBoundsWithSize" -> { c, _ -> fit(args!![0] as LatLngBounds, c) }
            "zoomTo" -> { c, _ -> CameraPosition(c.target, args!![0] as Float, c.tilt, c.bearing) }
            "zoomBy", "zoomByWithFocus" -> { c, _ -> CameraPosition(c.target, c.zoom + args!![0] as Float, c.tilt, c.bearing) }
            "zoomIn" -> { c, _ -> CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing) }
            "zoomOut" -> { c, _ -> CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing) }
            else -> { c, _ -> c }
        }
        ObjectWrapper.wrap(move)
    }

    /** The camera over [bounds]: centred on them, zoomed so that their larger span fits a 1000 px view. */
    private fun fit(bounds: LatLngBounds, camera: CameraPosition): CameraPosition {
        val span = max(abs(bounds.northeast.latitude - bounds.southwest.latitude), abs(bounds.northeast.longitude - bounds.southwest.longitude))
        val zoom = if (span <= 0.0) camera.zoom else (ln(360.0 * 1000 / 256 / span) / ln(2.0)).toFloat().coerceIn(2f, 21f)
        return CameraPosition(bounds.center, zoom, camera.tilt, camera.bearing)
    }

    private fun mapFragment(): IMapFragmentDelegate {
        val map = StandInMap().also { maps += it }
        return proxy { method, args ->
            when (method) {
                "onCreateView" -> {
                    val inflater = ObjectWrapper.unwrap<LayoutInflater>(args!![0] as IObjectWrapper)
                    ObjectWrapper.wrap(TextView(inflater.context).apply {
                        text = PLACEHOLDER
                        gravity = Gravity.CENTER
                        setTextColor(Color.DKGRAY)
                        setBackgroundColor(Color.rgb(0xDD, 0xE6, 0xD5))
                    })
                }
                "getMap" -> map.delegate
                "getMapAsync" -> (args!![0] as zzat).zzb(map.delegate).let { null }
                "isReady" -> true
                else -> null
            }
        }
    }

    /** What the placeholder of a map shows. */
    const val PLACEHOLDER = "Map"

    /** A proxy of the library's interface [T] whose calls [handle] answers by name; the rest get defaults. */
    internal inline fun <reified T : IInterface> proxy(noinline handle: (String, Array<Any?>?) -> Any?): T =
        proxy(T::class.java, handle)

    internal fun <T : IInterface> proxy(type: Class<*>, handle: (String, Array<Any?>?) -> Any?): T {
        var self: Any? = null
        self = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            when (method.name) {
                "asBinder" -> null
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                "toString" -> "${type.simpleName} stand-in"
                else -> handle(method.name, args) ?: defaultOf(method.returnType)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return self as T
    }

    private fun defaultOf(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        java.lang.Integer.TYPE -> 0
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Long.TYPE -> 0L
        else -> null
    }
}

/** One map: what the app has put on it, and its camera. */
class StandInMap {
    /** A marker on the map, as MarkerOptions and the Marker's setters left it. */
    class MarkerState(options: MarkerOptions, val id: String) {
        var position: LatLng = options.position
        var title: String? = options.title
        var snippet: String? = options.snippet
        var zIndex: Float = options.zIndex
        var visible: Boolean = options.isVisible
        var tag: IObjectWrapper? = null
    }

    /** A polygon on the map: its outline and stroke. */
    class PolygonState(options: PolygonOptions, val id: String) {
        var points: List<LatLng> = options.points.toList()
        var strokeColor: Int = options.strokeColor
        var strokeWidth: Float = options.strokeWidth
    }

    val markers: MutableList<MarkerState> = CopyOnWriteArrayList()
    val polygons: MutableList<PolygonState> = CopyOnWriteArrayList()
    var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set
    var padding = intArrayOf(0, 0, 0, 0)
        private set
    var style: MapStyleOptions? = null
        private set
    var myLocationEnabled = false
        private set
    var indoorEnabled = true
        private set
    val uiFlags: MutableMap<String, Boolean> = mutableMapOf()

    private var moveStarted: zzv? = null
    private var moving: zzt? = null
    private var idle: zzp? = null
    private var markerClick: zzav? = null
    private var ids = 0

    private val markerProxies = mutableMapOf<MarkerState, zzaj>()

    /** The map's delegate, which the library's GoogleMap calls. */
    val delegate: IGoogleMapDelegate = MapRendererStandIn.proxy { method, args ->
        when (method) {
            "addMarker" -> marker(MarkerState(args!![0] as MarkerOptions, "m${ids++}"))
            "addPolygon" -> polygon(PolygonState(args!![0] as PolygonOptions, "pg${ids++}"))
            "clear" -> { markers.clear(); polygons.clear(); null }
            "getCameraPosition" -> camera
            "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" ->
                move(ObjectWrapper.unwrap(args!![0] as IObjectWrapper), GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
            "setPadding" -> { padding = intArrayOf(args!![0] as Int, args[1] as Int, args[2] as Int, args[3] as Int); null }
            "setMapStyle" -> { style = args!![0] as MapStyleOptions?; true }
            "setMyLocationEnabled" -> { myLocationEnabled = args!![0] as Boolean; null }
            "isMyLocationEnabled" -> myLocationEnabled
            "setIndoorEnabled" -> { indoorEnabled = args!![0] as Boolean; true }
            "isIndoorEnabled" -> indoorEnabled
            "getUiSettings" -> uiSettings
            "setOnCameraMoveStartedListener" -> { moveStarted = args!![0] as zzv?; null }
            "setOnCameraMoveListener" -> { moving = args!![0] as zzt?; null }
            "setOnCameraIdleListener" -> { idle = args!![0] as zzp?; null }
            "setOnMarkerClickListener" -> { markerClick = args!![0] as zzav?; null }
            "getMaxZoomLevel" -> 21f
            "getMinZoomLevel" -> 2f
            else -> null
        }
    }

    private val uiSettings: IUiSettingsDelegate = MapRendererStandIn.proxy { method, args ->
        when {
            method.startsWith("set") -> { uiFlags[method.removePrefix("set")] = args!![0] as Boolean; null }
            method.startsWith("is") -> uiFlags[method.removePrefix("is")] ?: true
            else -> null
        }
    }

    private fun move(update: (CameraPosition, StandInMap) -> CameraPosition, reason: Int): Any? {
        moveStarted?.zzb(reason)
        camera = update(camera, this)
        moving?.zzb()
        idle?.zzb()
        return null
    }

    /** The passenger drags the map until its centre is at [target]. */
    fun drag(target: LatLng) = move({ c, _ -> CameraPosition(target, c.zoom, c.tilt, c.bearing) }, GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)

    /** The passenger taps [marker]; true when a listener took the tap. */
    fun tap(marker: MarkerState): Boolean = markerClick?.zzb(markerProxies.getValue(marker)) ?: false

    private fun marker(state: MarkerState): zzaj {
        markers += state
        return MapRendererStandIn.proxy<zzaj> { method, args ->
            when (method) {
                "zzj" -> state.position
                "zzm" -> state.title
                "zzl" -> state.snippet
                "zzf" -> state.zIndex
                "zzk" -> state.id
                "zzg" -> state.id.hashCode()
                "zzI" -> state.visible
                "zzi" -> state.tag
                "zzo" -> { markers.remove(state); null }
                "zzw" -> { state.position = args!![0] as LatLng; null }
                "zzA" -> { state.title = args!![0] as String?; null }
                "zzy" -> { state.snippet = args!![0] as String?; null }
                "zzB" -> { state.visible = args!![0] as Boolean; null }
                "zzC" -> { state.zIndex = args!![0] as Float; null }
                "zzz" -> { state.tag = args!![0] as IObjectWrapper?; null }
                "zzE" -> markerProxies[state] === args!![0]
                else -> null
            }
        }.also { markerProxies[state] = it }
    }

    private fun polygon(state: PolygonState): zzao {
        polygons += state
        lateinit var self: zzao
        self = MapRendererStandIn.proxy { method, args ->
            when (method) {
                "zzm" -> state.points
                "zzg" -> state.strokeColor
                "zzd" -> state.strokeWidth
                "zzk" -> state.id
                "zzi" -> state.id.hashCode()
                "zzE" -> true
                "zzo" -> { polygons.remove(state); null }
                "zzt" -> { @Suppress("UNCHECKED_CAST") (args!![0] as List<LatLng>).also { state.points = it.toList() }; null }
                "zzB" -> self === args!![0]
                else -> null
            }
        }
        return self
    }
}
