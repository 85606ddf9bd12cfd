package formatter

/**
 * Formats a tip as the passenger types it. [format] takes the field's number before the change
 * ([amount]) and after it ([amountChange]), and gives the number to show, or null to keep the one
 * before (more than [maxDigits] whole digits, or not a number).
 */
interface TipInputFormatter {
    fun format(amount: String? = "", amountChange: String?, maxDigits: Int): String?
}

/** A whole percentage: digits only, without leading zeros; nothing typed is 0. */
class PercentageInputFormatter : TipInputFormatter {
    override fun format(amount: String?, amountChange: String?, maxDigits: Int): String? {
        val digits = amountChange.orEmpty().filter { it.isDigit() }.trimStart('0').ifEmpty { "0" }
        return digits.takeIf { it.length <= maxDigits }
    }
}

/** An amount in the currency: digits and one decimal point with up to two decimals; nothing typed is 0. */
class AmountInputFormatter : TipInputFormatter {
    override fun format(amount: String?, amountChange: String?, maxDigits: Int): String? {
        val text = amountChange.orEmpty().replace(',', '.').filter { it.isDigit() || it == '.' }
        if (text.count { it == '.' } > 1) return null
        val whole = text.substringBefore('.').trimStart('0').ifEmpty { "0" }
        val decimals = if ('.' in text) text.substringAfter('.') else null
        if (whole.length > maxDigits || (decimals?.length ?: 0) > 2) return null
        return if (decimals == null) whole else "$whole.$decimals"
    }
}
