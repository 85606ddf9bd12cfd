package app.dependency

/** [value] as a UByte, or null when it lies outside 0..255. */
fun asUByte(value: Short): UByte? =
    if (value in 0..UByte.MAX_VALUE.toShort()) value.toUByte() else null
