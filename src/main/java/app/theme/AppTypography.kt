package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/** A text role in the weights the screens pick from it (AppTypography.body.regular ...). */
class TextWeights(size: Int) {
    val regular = TextStyle(fontSize = size.sp, fontWeight = FontWeight.Normal)
    val medium = TextStyle(fontSize = size.sp, fontWeight = FontWeight.Medium)
    val emphasized = TextStyle(fontSize = size.sp, fontWeight = FontWeight.SemiBold)
}

/** A weight in the text roles the screens pick from it (AppTheme.typography.bold.title ...). */
class WeightedRoles(weight: FontWeight) {
    val title = TextStyle(fontSize = 18.sp, fontWeight = weight)
    val body = TextStyle(fontSize = 14.sp, fontWeight = weight)
    val caption = TextStyle(fontSize = 12.sp, fontWeight = weight)
}

/** The text styles of the compiled screens, by role and weight. */
object AppTypography {
    val body = TextWeights(14)
    val heading = TextWeights(20)
    val primary = TextWeights(16)
    val secondary = TextWeights(14)
    val styles = SectionStyles
    val typography: PassengerAppTypography get() = TypographyDefaults.defaultTypography
}

/** Captions and section headers. */
object SectionStyles {
    val caption = TextStyle(fontSize = 12.sp)
    val sectionHeader = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
}

/** The text styles that screens read as AppTheme.typography. */
object ThemeTypography {
    val body = TextStyle(fontSize = 14.sp)
    val body4 = TextStyle(fontSize = 14.sp)
    val caption = TextStyle(fontSize = 12.sp)
    val caption3 = TextStyle(fontSize = 10.sp)
    val headline = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    val headline7 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    val regular = WeightedRoles(FontWeight.Normal)
    val medium = WeightedRoles(FontWeight.Medium)
    val bold = WeightedRoles(FontWeight.Bold)
    val headings = Headings
    val texts = Texts

    object Headings {
        val Heading2 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        val title = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
    }

    object Texts {
        val SecondaryText = TextStyle(fontSize = 14.sp)
    }
}

/** The text styles that screens read as PassengerAppTheme.typography, .labels and .texts. */
object PassengerTypography {
    val body = TextStyle(fontSize = 14.sp)
    val label = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    val heading = Heading
    val styles = SectionStyles

    object Heading {
        val cardTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    }
}

object Labels {
    val header = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    val small = TextStyle(fontSize = 10.sp)
}

object Texts {
    val value = TextStyle(fontSize = 14.sp)
    val lineMain = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
}

/** Links in running text. */
object BodyTypography {
    val clickableText = TextStyle(fontSize = 14.sp, textDecoration = TextDecoration.Underline)
}

/** A screen header's title and subtitle. */
object PrimaryTypography {
    val titleStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
}

object SecondaryTypography {
    val subtitleStyle = TextStyle(fontSize = 14.sp)
}
