package app.ride

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A cell in three slots, each given its modifier: the image at its start (none when null), the body,
 * which takes the room left, and the content at its end (none when null); a tap runs [onClick].
 */
@Composable
fun Cell(
    modifier: Modifier,
    image: (@Composable (Modifier) -> Unit)?,
    body: @Composable (Modifier) -> Unit,
    content: (@Composable (Modifier) -> Unit)?,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier.fillMaxWidth().let { row -> onClick?.let { row.clickable(onClick = it) } ?: row },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        image?.invoke(Modifier)
        body(Modifier.weight(1f))
        content?.invoke(Modifier)
    }
}
