// Stand-in for the minified name q8.b0_2: hands on to com.fasterxml.jackson.databind.deser.std.StdDeserializer
// (e = deserialize: the real deserialize calls e with the parser as a d8.m_2, so a subclass works with a
// real ObjectMapper).
package q8

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

abstract class b0_2<T>(vc: Class<*>) : StdDeserializer<T>(vc) {
    abstract fun e(p: d8.m_2, ctxt: l8.g_2): T

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): T = e(p as? d8.m_2 ?: d8.m_2(p), ctxt)
}
