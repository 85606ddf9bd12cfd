// Stand-in for the minified name d8.p_2: hands on to com.fasterxml.jackson.core.JsonToken. JsonToken is
// a final enum and a first-commit Java file names this type, so this is a mirror enum holding only the
// constant the code uses; real is the JsonToken it stands for.
package d8

import com.fasterxml.jackson.core.JsonToken

enum class p_2(val real: JsonToken) {
    VALUE_NUMBER_INT(JsonToken.VALUE_NUMBER_INT),
}
