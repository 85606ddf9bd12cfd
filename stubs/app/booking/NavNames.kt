// Stand-ins for minified members used with c4.k_2/c4.s_2: NavDestination.I1 hands on to
// NavDestination.id, NavGraph.M1 to NavGraph.startDestinationId; Job.e to Job.cancel.
package app.booking

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

internal val NavDestination.I1: Int get() = id

internal val NavGraph.M1: Int get() = startDestinationId

/** The minified Job.e(cause) hands on to Job.cancel(cause). */
internal fun kotlinx.coroutines.Job.e(cause: java.util.concurrent.CancellationException?) = cancel(cause)
