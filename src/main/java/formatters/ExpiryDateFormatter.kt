/*
 * Inserts a slash after the month digits for display only, and maps cursor offsets between the raw
 * digits and the shown text so editing stays aligned.
 */
package formatters

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows an expiry typed as MMYY as MM/YY. */
class ExpiryDateFormatter : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        // The slash appears only once a third digit exists: "12" shows as "12", "123" as "12/3".
        val shown = if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = if (offset > 2 && digits.length > 2) offset + 1 else offset
            // In "12/25", shown offset 3 maps back to 2; the result is clamped to the digit count.
            override fun transformedToOriginal(offset: Int) = (if (offset > 2 && digits.length > 2) offset - 1 else offset).coerceIn(0, digits.length)
        }
        return TransformedText(AnnotatedString(shown), mapping)
    }
}
