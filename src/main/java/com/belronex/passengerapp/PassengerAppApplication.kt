package com.belronex.passengerapp

import activityprovider.ActivityProvider
import android.os.Handler
import android.os.Looper
import app.di.PassengerApplicationBase
import app.monitor.GlobalMonitor
import app.monitoring.AdvancedMonitor
import app.viewtracking.ActivityLayoutTracker
import app.viewtracking.ActivityLifecycleListener
import app.watchdog.AnrWatchdog

/**
 * The application: its base builds the object graph and injects it; it then tracks the current
 * activity for the parts that act on it (sign-in, store update, navigation), sets the app's monitor,
 * registers view tracking and starts the ANR watchdog on the main thread.
 */
class PassengerAppApplication : PassengerApplicationBase() {

    lateinit var activityProvider: ActivityProvider

    lateinit var monitor: AdvancedMonitor

    private val viewTracking: ActivityLifecycleListener = ActivityLayoutTracker()

    private val watchdog = Thread(AnrWatchdog(Handler(Looper.getMainLooper())), "AnrWatchdog").apply { isDaemon = true }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(activityProvider)
        GlobalMonitor.monitor = monitor
        registerActivityLifecycleCallbacks(viewTracking)
        watchdog.start()
    }

    /** Called only where the process is emulated (Robolectric, at the end of a test): ends the watchdog. */
    override fun onTerminate() {
        watchdog.interrupt()
        super.onTerminate()
    }
}
