// Stand-in for the minified name d8.m_2: hands on to com.fasterxml.jackson.core.JsonParser, as a
// JsonParserDelegate over the real parser (p0 = getShortValue, q0 = getText, K = getCurrentLocation).
// A class because first-commit Java files name it; it is itself a real JsonParser.
package d8

import com.fasterxml.jackson.core.JsonLocation
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.util.JsonParserDelegate

open class m_2(parser: JsonParser) : JsonParserDelegate(parser) {
    fun p0(): Short = shortValue

    fun q0(): String? = text

    fun K(): JsonLocation? = currentLocation
}
