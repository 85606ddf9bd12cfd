package app.pickupaddress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.LiveData
import app.model.ToolbarState
import app.ride.RideItemScreen

/** [RideItemScreen] as the pickup screen calls it: the header of the label [model] holds, once it has one. */
@Composable
operator fun RideItemScreen.invoke(model: LiveData<ToolbarState>) = observeRideItem(model, l0.g_2(currentComposer), 0)
