package app.elnovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import l0.g_2

/*
 * The driver search cards' parts in compiled form, for the callers written in that form, and the
 * name their subtitle style is read by.
 */

/** [LoadingSpinner] in compiled form. */
fun LoadingSpinner(composer: g_2, changed: Int) = composer.call { LoadingSpinner() }

/** [TrackingCardContainer] in compiled form: [content] is a compiled-form lambda given the box's modifier. */
fun TrackingCardContainer(content: (Modifier, g_2, Int) -> Unit, composer: g_2, changed: Int) =
    composer.call { TrackingCardContainer { modifier -> content(modifier, g_2(currentComposer), 0) } }

/**
 * [TitleSubtitleContent] in compiled form over the runtime's Composer: [bottomContent] is a
 * compiled-form lambda; bit 2 of [defaults] leaves it out.
 */
fun TitleSubtitleContent(
    titleText: String, subtitleText: AnnotatedString, bottomContent: ((Composer, Int) -> Unit)?,
    composer: Composer, changed: Int, defaults: Int,
) = g_2(composer).call {
    val bottom = if (defaults and 4 != 0) null else bottomContent
    TitleSubtitleContent(titleText, subtitleText, bottom?.let { content -> { content(currentComposer, 0) } })
}

/** The driver search cards' subtitle style: the body text style. */
internal val TextStyle.cardSubtitle: TextStyle get() = this
