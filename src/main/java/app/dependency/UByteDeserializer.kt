/*
 * Converts the parser's p0() value with asUByte. When that gives null, it throws f8.a_2 with the
 * q0() text, the VALUE_NUMBER_INT token and the 0–255 range.
 */
package app.dependency

/** JSON deserializer for [UByte]. */
object UByteDeserializer : q8.b0_2<UByte>(UByte::class.java) {
    override fun e(
        p: d8.m_2,
        ctxt: l8.g_2,
    ): UByte {
        return asUByte(p.p0())
            ?: throw f8.a_2(
                p,
                "Numeric value (${p.q0()}) out of range of UByte (0 - 255).",
                d8.p_2.VALUE_NUMBER_INT,
                UByte::class.java,
            )
    }
}
