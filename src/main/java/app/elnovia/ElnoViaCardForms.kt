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

/** [TitleWithAnnotatedText] in compiled form: [bottomContent] and [trailing] are compiled-form lambdas. */
fun TitleWithAnnotatedText(
    titleText: String, fare: app.fare.FareSummary, bottomDp: androidx.compose.ui.unit.Dp, iconResId: app.image.ImageRef?,
    onComposed: (() -> Unit)?, bottomContent: ((g_2, Int) -> Unit)?, trailing: ((g_2, Int) -> Unit)?,
    composer: g_2, changed: Int, defaults: Int,
) = composer.call {
    TitleWithAnnotatedText(
        titleText, fare, bottomDp, iconResId, onComposed,
        bottomContent?.let { content -> { content(g_2(currentComposer), 0) } },
        trailing?.let { content -> { content(g_2(currentComposer), 0) } },
    )
}

/**
 * [ElnoViaCardPager] in compiled form, as the driver search screen calls it: the card with the
 * screen's [action] (its cancel button) below it; [bottomDp] is the card's bottom space in dp.
 */
fun ElnoViaCardPager(
    titleTexts: List<String>, subtitleTexts: List<AnnotatedString>, initialPage: Int,
    action: components.ButtonState?, bottomDp: Float, iconResId: app.image.ImageRef?,
    bottomContent: ((g_2, Int) -> Unit)?, trailing: ((g_2, Int) -> Unit)?,
    composer: g_2, changed: Int, defaults: Int,
) = composer.call {
    androidx.compose.foundation.layout.Column {
        ElnoViaCardPager(
            titleTexts, subtitleTexts, initialPage, iconResId, androidx.compose.ui.unit.Dp(bottomDp),
            bottomContent?.let { content -> { content(g_2(currentComposer), 0) } },
            trailing?.let { content -> { content(g_2(currentComposer), 0) } },
        )
        action?.let { app.ride.SecondaryButton(state = it) }
    }
}
