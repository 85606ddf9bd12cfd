/*
 * Parses strings through the q8.c0_2 parent. A null parent result stays null; otherwise the result
 * is cast to Short and converted, and conversion failure throws f8.a_2 naming the original string.
 */
package app.dependency

object UByteStringDeserializer : q8.c0_2(3, UByte::class.java) {
    override fun a(value: String?, ctxt: l8.g_2): Any? =
        super.a(value, ctxt)?.let {
            asUByte(it as Short)
                ?: throw f8.a_2(
                    null,
                    "Numeric value ($value) out of range of UByte (0 - 255).",
                    d8.p_2.VALUE_NUMBER_INT,
                    UByte::class.java,
                )
        }
}
