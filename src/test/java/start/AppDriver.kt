package start

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendStandIn
import maps.MapRendererStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import signin.SignInStandIn
import standin.StandInHosts
import stripe.StripeStandIn
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import java.io.FileOutputStream

/**
 * Runs the app as a phone would under Robolectric: starts the stand-ins, launches the manifest's
 * launcher activity, follows every activity the app starts (results included), plays the browser for
 * the sign-in page, and acts on what a user sees: tap a text, type into a field, press back.
 */
class AppDriver {
    val backend = BackendStandIn()
    val signIn = SignInStandIn()
    val stripe = StripeStandIn()
    private val stack = ArrayDeque<Entry>()
    private var pendingBrowser: Intent? = null
    private var lastHandedOut: Intent? = null

    /** What the app asked other apps of the phone to show (settings screens), oldest first. */
    val otherApps = mutableListOf<Intent>()

    init {
        // One world of passengers: the sign-in names a passenger as the backend's records do once
        // its onboarding is recorded, and forgets an account the backend deletes.
        signIn.recordedNames = backend.account::onboardedNames
        backend.account.onAccountDeleted = { subject -> signIn.accounts.values.removeIf { it.subject == subject } }
        // The backend asks the card service whether the bank must authorize a card's payments.
        backend.payments.authenticated = { id -> stripe.paymentMethods[id]?.authenticated == true }
    }

    private class Entry(val controller: ActivityController<out Activity>, val request: Intent?, val requestCode: Int)

    val activity: Activity get() = stack.last().controller.get()

    /** The activities open, bottom first. */
    val screens: List<String> get() = stack.map { it.controller.get().javaClass.simpleName }

    fun start() {
        // Frames come as the clock moves, as on a phone, so an endless animation doesn't hold the looper.
        ShadowChoreographer.setPaused(true)
        resumeComposeDispatcher()
        StandInHosts.trustStandIns()
        backend.start()
        signIn.start()
        stripe.start()
        installBrowser()
        MapRendererStandIn.install()
        allowLocation(true)
        locateAt(51.5310, -0.1240)
        launchApp()
    }

    /** The phone's location: the app may read it ([allowed]) or not, as the passenger set it. */
    fun allowLocation(allowed: Boolean) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (allowed) app.grantPermissions(*LOCATION) else app.denyPermissions(*LOCATION)
    }

    /** The phone's location service is on, with its latest fix at this point. */
    fun locateAt(latitude: Double, longitude: Double) {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.accuracy = 5f
            it.time = System.currentTimeMillis()
            it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /** Opens the app from its launcher icon. */
    fun launchApp() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        launch(launch, null, -1)
        settle()
    }

    /** The phone is turned: the activity on top is made again from the state it saved, as Android does. */
    fun turn() {
        // Robolectric's recreate asks the new window for its focus before the window is attached,
        // which fails here (a NullPointerException); the activity has been made again by then.
        try {
            stack.last().controller.recreate()
        } catch (e: NullPointerException) {
            if (e.stackTrace.none { it.methodName == "windowFocusChanged" }) throw e
        }
        settle()
    }

    fun stop() {
        stack.reversed().forEach { runCatching { it.controller.pause().stop().destroy() } }
        stack.clear()
        // What the main thread still has due runs now: work dropped when the test ends would leave
        // Compose's UI dispatcher waiting on it, and the next test's screens would not redraw.
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
        signIn.stop()
        stripe.stop()
        backend.stop()
    }

    /** A browser the app's sign-in can open; the driver answers its page (see [signIn]). */
    private fun installBrowser() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val component = ComponentName(BROWSER, "$BROWSER.Browser")
        pm.installPackage(PackageInfo().apply {
            packageName = BROWSER
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(ByteArray(8) { it.toByte() }))
        })
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    private fun launch(intent: Intent, request: Intent?, requestCode: Int) {
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        if (component == null && intent.action != Intent.ACTION_VIEW) {
            otherApps += intent
            lastHandedOut = intent
            return
        }
        if (component == null || component.packageName == BROWSER) {
            pendingBrowser = intent
            lastHandedOut = intent
            return
        }
        val existing = stack.indexOfFirst { it.controller.get().componentName.className == component.className }
        if (existing >= 0 && intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            while (stack.size > existing + 1) finishTop(deliver = false)
            stack.last().controller.newIntent(intent).resume()
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        val launchIntent = Intent(intent).setComponent(component)
        stack.addLast(Entry(Robolectric.buildActivity(cls, launchIntent).setup(), request, requestCode))
    }

    private fun finishTop(deliver: Boolean) {
        val top = stack.removeLast()
        val finished = top.controller.get()
        val shadow = shadowOf(finished)
        top.controller.pause().stop().destroy()
        val caller = stack.lastOrNull() ?: return
        if (deliver && top.request != null && top.requestCode >= 0) {
            shadowOf(caller.controller.get()).receiveResult(top.request, shadow.resultCode, shadow.resultIntent)
        }
        caller.controller.resume()
    }

    /** Runs the main looper and the app's background work until nothing is left to do. */
    fun settle(timeoutMs: Long = 15000) {
        val end = System.currentTimeMillis() + timeoutMs
        var quiet = 0
        while (System.currentTimeMillis() < end && quiet < 5) {
            runMainLooper()
            var acted = false
            while (stack.isNotEmpty()) {
                val started = shadowOf(activity).nextStartedActivityForResult ?: break
                launch(started.intent, started.intent, started.requestCode)
                acted = true
            }
            while (stack.isNotEmpty() && stack.last().controller.get().isFinishing) {
                finishTop(deliver = true)
                acted = true
            }
            if (acted) quiet = 0 else { quiet++; Thread.sleep(40) }
        }
    }

    /**
     * Runs what the main looper has due and moves its clock on by a frame. Compose lays out what
     * changed inside a screen when the window draws, which Robolectric's window does not: each
     * composed screen is laid out here, as a frame would.
     */
    private fun runMainLooper() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        if (stack.isNotEmpty()) roots().forEach(::layOutComposed)
    }

    private fun layOutComposed(view: View) {
        if (view is ViewRootForTest && view.view.isAttachedToWindow) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layOutComposed(view.getChildAt(i))
    }

    /**
     * Compose's main dispatcher lives as long as the JVM and posts its runs to the main looper once;
     * Robolectric empties that looper between tests, so a run it still counts on is posted again.
     */
    private fun resumeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(dispatcher)
        if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) Handler(Looper.getMainLooper()).post(callback as Runnable)
        if (field("scheduledFrameDispatch").getBoolean(dispatcher)) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }

    /** The browser step: the sign-in page is answered for [account] and its redirect delivered. */
    fun signInAs(account: String) {
        waitFor { pendingBrowser != null }
        val page = pendingBrowser ?: error("no sign-in page is open")
        pendingBrowser = null
        if (lastHandedOut === page) lastHandedOut = null
        val redirect = signIn.browse(page.data.toString(), account)
        launch(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(redirect)).addCategory(Intent.CATEGORY_BROWSABLE), null, -1)
        settle()
    }

    /**
     * The browser step: the passenger answers the bank's page that the app opened for a result,
     * [approve]d or refused, or left with back and no answer (null); the page hands its answer back
     * to the app, which shows what it makes of it once its next poll of the payment has read it.
     */
    fun answerBank(approve: Boolean?) {
        waitFor { pendingBrowser != null }
        val page = pendingBrowser ?: error("no bank page is open")
        pendingBrowser = null
        if (lastHandedOut === page) lastHandedOut = null
        val answer = android.net.Uri.parse("passengerapp://payment?result=${if (approve == true) "authorized" else "refused"}")
        val shown = texts()
        if (approve == null) shadowOf(activity).receiveResult(page, Activity.RESULT_CANCELED, null)
        else shadowOf(activity).receiveResult(page, Activity.RESULT_OK, Intent(Intent.ACTION_VIEW, answer))
        waitFor { texts() != shown }
    }

    /** Lets the app run (its background work takes real time) until [condition] holds, 20 s at most (the machine may be busy). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) settle(200)
    }

    /** Lets the app run until what it shows has stayed the same for [quietMs] (its background work done), 10 s at most. */
    fun steady(quietMs: Long = 1500) {
        val end = System.currentTimeMillis() + 10000
        var shown = texts()
        var since = System.currentTimeMillis()
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - since < quietMs) {
            settle(200)
            texts().takeIf { it != shown }?.let { shown = it; since = System.currentTimeMillis() }
        }
    }

    val browserOpen: Boolean get() = pendingBrowser != null

    /** The address the app last handed to another app (a page for the browser, a number to dial, a mail to write). */
    val handedOut: String? get() = lastHandedOut?.data?.toString()

    /**
     * The passenger's mail app: opens the link of the latest verification mail sent to [address], as
     * the passenger would, and returns the page's HTTP status.
     */
    fun openMail(address: String): Int {
        val mail = backend.account.latestMail(address) ?: error("no mail was sent to $address")
        val connection = java.net.URL(mail.link).openConnection() as javax.net.ssl.HttpsURLConnection
        connection.sslSocketFactory = StandInHosts.sslContext.socketFactory
        return connection.responseCode.also { connection.disconnect(); settle() }
    }

    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    private fun roots(): List<View> = listOfNotNull(activity.window.decorView, dialog()?.window?.decorView)

    /** The part of [view] that lies within its window, in the window's coordinates; none where no part does. */
    private fun onScreen(view: View): android.graphics.Rect? = android.graphics.Rect().takeIf { view.isShown && view.getGlobalVisibleRect(it) }

    /** Whether [node] of the composed [root] lies, at least in part, within the window. */
    private fun onScreen(root: View, node: SemanticsNode): Boolean {
        val shown = onScreen(root) ?: return false
        val bounds = node.boundsInWindow
        return android.graphics.RectF(shown).intersects(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    /** The texts a user sees now (what lies within the window), top window last. */
    fun texts(): List<String> = roots().flatMap { root -> mutableListOf<String>().also { collect(root, it) } }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty() && onScreen(view) != null) out += view.text.toString()
        // An empty field shows its hint, as a compose field its placeholder.
        else if (view is EditText && !view.hint.isNullOrEmpty() && onScreen(view) != null) out += view.hint.toString()
        if (view is ViewRootForTest) semantics(view.semanticsOwner.unmergedRootSemanticsNode).filter { onScreen(view as View, it) }.forEach { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.let { texts -> out += texts.map(AnnotatedString::text) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun semantics(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::semantics)

    /** Taps the view or composable that shows [text] within the window, as a finger can; the top window is searched first. */
    fun tap(text: String) {
        waitFor { text in texts() }
        check(roots().reversed().any { tapIn(it, text) }) { "nothing shows \"$text\"" }
        settle()
    }

    private fun tapIn(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is TextView && view.text.toString() == text && onScreen(view) != null && view.performClick()) return true
        if (view is ViewRootForTest) {
            val nodes = semantics(view.semanticsOwner.rootSemanticsNode)
            nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && onScreen(view as View, n) }
                ?.let { generateSequence(it) { n -> n.parent }.firstOrNull { n -> SemanticsActions.OnClick in n.config } }
                // A text field is pressed, as a finger does: a field that opens another screen acts on the press.
                ?.also { if (SemanticsProperties.EditableText in it.config) return press(view as View, it.boundsInRoot.center) }
                ?.let { node ->
                    // A disabled control takes no taps, as on a phone.
                    if (SemanticsProperties.Disabled in node.config) return false
                    // A text field takes the finger's touch (a chosen one answers the press); the rest their click.
                    if (SemanticsProperties.EditableText in node.config) return touch(view, node)
                    return node.config[SemanticsActions.OnClick].action?.invoke() == true
                }
        }
        return view is ViewGroup && (0 until view.childCount).any { tapIn(view.getChildAt(it), text) }
    }

    /** Taps the button of its own (a favourite's more button) in the row that shows [text]; the top window is searched first. */
    fun more(text: String) {
        waitFor { text in texts() }
        check(roots().reversed().any { moreIn(it, text) }) { "no row \"$text\" with a button" }
        settle()
    }

    private fun moreIn(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is ViewRootForTest) {
            semantics(view.semanticsOwner.rootSemanticsNode)
                .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && onScreen(view as View, n) }
                ?.let { generateSequence(it) { n -> n.parent }.firstOrNull { n -> SemanticsActions.OnClick in n.config } }
                ?.let { row -> semantics(row).drop(1).firstOrNull { SemanticsActions.OnClick in it.config && onScreen(view as View, it) } }
                ?.let { return it.config[SemanticsActions.OnClick].action?.invoke() == true }
        }
        return view is ViewGroup && (0 until view.childCount).any { moreIn(view.getChildAt(it), text) }
    }

    /** A finger's tap at the middle of [node] of the composed [root]. */
    private fun touch(root: ViewRootForTest, node: SemanticsNode): Boolean {
        val centre = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, centre.x, centre.y, 0)
            root.view.dispatchTouchEvent(event)
            event.recycle()
            runMainLooper()
        }
        return true
    }

    private fun press(view: View, at: androidx.compose.ui.geometry.Offset): Boolean {
        val time = SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
            android.view.MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, at.x, at.y, 0).apply { view.dispatchTouchEvent(this); recycle() }
        }
        return true
    }

    /** The booking host's delivery coordinator opens the delivery order form (its OrderFormNavRunnable step). */
    fun openDeliveryOrder() {
        activity.runOnUiThread(app.booking.delivery.OrderFormNavRunnable(app.di.AppComponent.of(activity).deliveryCoordinator(), 0))
        settle()
    }

    /** Signs in as the passenger and opens the next pre-booking from the side menu's history until [shown] is on screen. */
    fun openUpcomingPrebooking(shown: String) {
        start()
        signInAs("passenger")
        waitFor { screens.lastOrNull() == "BookingActivity" }
        tap("Menu")
        tap("Menu history")
        waitFor { "History waiting status" in texts() }
        tap("History waiting status")
        waitFor { shown in texts() }
    }

    /** Types [value] into the field within the window that shows [field] (its text or hint). */
    fun type(field: String, value: String) {
        waitFor { field in texts() }
        check(roots().reversed().any { typeIn(it, field, value) }) { "no field \"$field\"" }
        settle()
    }

    private fun typeIn(view: View, field: String, value: String): Boolean {
        if (!view.isShown) return false
        if (view is EditText && (view.hint?.toString() == field || view.text.toString() == field) && onScreen(view) != null) {
            view.setText(value)
            return true
        }
        if (view is ViewRootForTest) {
            // A compose field shows its hint as a placeholder inside it.
            semantics(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { n ->
                SemanticsActions.SetText in n.config && onScreen(view as View, n) && (
                    n.config.getOrNull(SemanticsProperties.EditableText)?.text == field ||
                        // its text, or the label or hint drawn inside it
                        semantics(n).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == field } == true })
            }?.let { return it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) == true }
        }
        return view is ViewGroup && (0 until view.childCount).any { typeIn(view.getChildAt(it), field, value) }
    }

    /**
     * Fills the card form shown with [number] for [name] (expiring next August, CVC 123, in the United
     * Kingdom at N1 9GU) and saves it, as README's Payments job 2 does: the save lies below the form, which scrolls.
     */
    fun saveCard(number: String, name: String) {
        type("Payment method add card number placeholder", number)
        type("Payment method add card expiration date placeholder", "08${(java.time.YearMonth.now().year + 1) % 100}")
        type("Payment method add card cvc placeholder", "123")
        type("Payment method add card name placeholder", name)
        type("Payment method add card country placeholder", "United Kingdom")
        type("Payment method add card address postcode", "N1 9GU")
        scroll()
        tap("Payments save")
    }

    /** Opens the card's edit from its actions on the list shown ([last4]) and saves it with [expiry] (MMYY) and CVC 321. */
    fun editCard(last4: String, expiry: String) {
        tap("Actions for •••• $last4")
        tap("Edit card")
        type("Payment method add card expiration date placeholder", expiry)
        type("Payment method add card cvc placeholder", "321")
        scroll()
        tap("Payments save")
    }

    /** Swipes the list shown up (or down, back to its top: [up]) by its height (the top window's first list on screen that scrolls). */
    fun scroll(up: Boolean = false) {
        check(roots().reversed().any { scrollIn(it, if (up) -1f else 1f) }) { "nothing scrolls" }
        // The list glides there over some frames.
        repeat(60) { runMainLooper() }
        settle()
    }

    private fun scrollIn(view: View, direction: Float): Boolean {
        if (!view.isShown) return false
        if (view is ViewRootForTest) {
            semantics(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { n ->
                SemanticsActions.ScrollBy in n.config && n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null &&
                    n.boundsInRoot.left >= 0f && n.boundsInRoot.left < view.view.width
            }?.let { return it.config[SemanticsActions.ScrollBy].action?.invoke(0f, direction * it.size.height) == true }
        }
        return view is ViewGroup && (0 until view.childCount).any { scrollIn(view.getChildAt(it), direction) }
    }

    fun back() {
        dialog()?.let { it.onBackPressed() } ?: activity.onBackPressed()
        settle()
    }

    /** Saves a picture of the top window. */
    fun screenshot(file: File) {
        val root = roots().last()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        const val BROWSER = "browser.standin"
        private val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
