/*
 * Turns a fixed label into a row-scoped composable that shows it as plain text.
 */
package app.ride

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class DropdownItemContent(
    private val label: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(label)
    }
}
