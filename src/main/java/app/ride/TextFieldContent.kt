/*
 * Acts as a text field decoration that shows the label as a placeholder only while the value is
 * empty. After that it draws the inner text field whether or not there is a value.
 */
package app.ride

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme

internal class TextFieldContent(
    private val value: String,
    private val singleLine: Boolean,
    private val label: String,
    private val color: Color,
    private val innerTextField: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (value.isEmpty()) {
            // In single-line mode the placeholder is cut to one line with an ellipsis; otherwise
            // the line count is unbounded.
            Text(
                text = label,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                style = AppTheme.Default.defaultTypography.bodyMedium
            )
        }
        // This runs in both cases, so the editable field is drawn after any placeholder.
        innerTextField()
    }
}
