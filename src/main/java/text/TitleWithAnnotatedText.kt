package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.theme.Dimens

/**
 * [app.elnovia.TitleWithAnnotatedText] as the loading screen calls it: the card with [titleText],
 * [spacing] below its content and [trailing] beside it.
 */
@Composable
fun TitleWithAnnotatedText(titleText: String, spacing: Dp = Dimens.dimen24Alt10, trailing: (@Composable () -> Unit)? = null) =
    app.elnovia.TitleWithAnnotatedText(titleText, bottomDp = spacing, trailing = trailing)
