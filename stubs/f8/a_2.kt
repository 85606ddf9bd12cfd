// Stand-in for the minified name f8.a_2: hands on to com.fasterxml.jackson.core.exc.InputCoercionException
// (parser, message, input token, target type).
package f8

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.exc.InputCoercionException

open class a_2(p: JsonParser?, msg: String?, inputType: d8.p_2, targetType: Class<*>?) :
    InputCoercionException(p, msg, inputType.real, targetType)
