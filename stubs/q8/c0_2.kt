// Stand-in for the minified name q8.c0_2: hands on to com.fasterxml.jackson.databind.deser.std.StdKeyDeserializer
// ((kind, class) constructor; a = _parse: the real _parse calls a, and a's own body is the real _parse,
// so a subclass works with a real ObjectMapper).
package q8

import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializer

open class c0_2(kind: Int, cls: Class<*>) : StdKeyDeserializer(kind, cls) {
    open fun a(value: String?, ctxt: l8.g_2): Any? = super._parse(value, ctxt)

    override fun _parse(key: String?, ctxt: DeserializationContext): Any? = a(key, ctxt)
}
