package app.booking.ui2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.lehweride2.passengerapp.R

/** The message row's slots (MessageScaffold): the flight's icon before it, a chevron after one that takes taps. */
object MessageScaffoldSlots {
    val leading: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_flight), contentDescription = "", tint = Color.Unspecified)
    }

    val trailing: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_chevron_right), contentDescription = "", tint = Color.Unspecified)
    }
}
