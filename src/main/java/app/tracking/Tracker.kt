package app.tracking

import android.app.Application

/** Follows the app's activities once it is registered on the Application. */
interface Tracker : Application.ActivityLifecycleCallbacks
