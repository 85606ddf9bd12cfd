package formatters

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import cardnumber.CardNumberLimits

/**
 * Shows a card number in the groups its network prints: 4-6-5 for a 15-digit number (American
 * Express), else groups of four. The field keeps the digits alone.
 */
class CardNumberFormatter(private val limits: CardNumberLimits) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val groups = if (limits.limitFor(digits).maxLength == 15) listOf(4, 6, 5) else listOf(4, 4, 4, 4, 3)
        // The offsets in the digits after which a space is shown.
        val breaks = groups.runningReduce(Int::plus).dropLast(1)
        val out = StringBuilder()
        digits.forEachIndexed { i, c ->
            if (i > 0 && i in breaks) out.append(' ')
            out.append(c)
        }
        val spaces = breaks.filter { it in 1 until digits.length }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset + spaces.count { it < offset }
            override fun transformedToOriginal(offset: Int) = (0..digits.length).last { originalToTransformed(it) <= offset }
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
