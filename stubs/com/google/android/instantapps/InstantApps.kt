// Stand-in for Google Play's instant apps client (com.google.android.instantapps:instantapps), a
// runtime dependency of Stripe's SDK that no registry serves: the one member Stripe's SDK calls. This
// app is installed, never run as an instant app.
package com.google.android.instantapps

import android.content.Context

object InstantApps {
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = false
}
