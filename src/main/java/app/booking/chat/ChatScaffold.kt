package app.booking.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A chat row: [leading], the [content] in the room left, [trailing] when given; the row takes taps when [onClick] is given. */
@Composable
fun ChatScaffold(
    modifier: Modifier = Modifier,
    leading: @Composable () -> Unit,
    content: @Composable (Modifier) -> Unit,
    trailing: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()
        content(Modifier.weight(1f))
        trailing?.invoke()
    }
}
