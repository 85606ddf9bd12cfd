/*
 * Draws a model's title above its subtitle in one column. By default the title is the emphasized
 * heading in the primary text colour and the subtitle is regular body text in the secondary
 * colour. emphasizeSubtitle swaps the stress: the title becomes a secondary-coloured caption and
 * the subtitle medium text in the primary colour.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTypography
import model.TitleSubtitleModel
import theme.LocalAppColors

/** [model]'s title over its subtitle; [emphasizeSubtitle] draws the subtitle as the row's value, [singleLine] cuts each to a line. */
@Composable
fun TitleSubtitleText(
    modifier: Modifier = Modifier,
    model: TitleSubtitleModel,
    emphasizeSubtitle: Boolean = false,
    singleLine: Boolean = false,
) {
    // Int.MAX_VALUE sets no real limit, so without singleLine both lines wrap fully. With
    // singleLine each line stops after one line with an ellipsis.
    val maxLines = if (singleLine) 1 else Int.MAX_VALUE
    Column(modifier) {
        Text(
            model.title,
            style = if (emphasizeSubtitle) AppTypography.styles.caption else AppTypography.heading.emphasized,
            color = if (emphasizeSubtitle) LocalAppColors.current.textSecondary else LocalAppColors.current.primaryText,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            model.subtitle,
            style = if (emphasizeSubtitle) AppTypography.primary.medium else AppTypography.body.regular,
            color = if (emphasizeSubtitle) LocalAppColors.current.primaryText else LocalAppColors.current.textSecondary,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
