// Stand-in for a compiler-generated `when` mapping over an enum (package v): the enum's ordinal.
package v

object EnumOrdinals {
    fun ordinal(value: Enum<*>): Int = value.ordinal
}
