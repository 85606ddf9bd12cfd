package appcontext

import android.app.Application

/**
 * Hands the application to the object graph.
 */
class ContextModule(val application: Application)
