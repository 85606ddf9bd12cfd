package com.belronex.passengerapp

import activityprovider.ActivityProvider
import app.di.PassengerApplicationBase

/**
 * The application: its base builds the object graph and injects it; it then tracks the current
 * activity for the parts that act on it (sign-in, store update, navigation).
 */
class PassengerAppApplication : PassengerApplicationBase() {

    lateinit var activityProvider: ActivityProvider

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(activityProvider)
    }
}
