// Stand-in for the minified name d8.n_2: hands on to com.fasterxml.jackson.core.JsonProcessingException
// (the (message, location[, cause]) constructors; c = getProcessor, and the real getProcessor calls c,
// so an override of c is what Jackson sees).
package d8

import com.fasterxml.jackson.core.JsonLocation
import com.fasterxml.jackson.core.JsonProcessingException

open class n_2 : JsonProcessingException {
    protected constructor(msg: String?, loc: JsonLocation?) : super(msg, loc)

    protected constructor(msg: String?, loc: JsonLocation?, rootCause: Throwable?) : super(msg, loc, rootCause)

    open fun c(): Any? = super.getProcessor()

    override fun getProcessor(): Any? = c()
}
