/*
 * Serializer that maps each input through mapper.a and serializes the mapped value with the
 * wrapped serializer.
 */
package serialization

import j6.i_2
import serialization.a_2

class MappingSerializer<T>(val mapper: a_2<T>, val serializer: i_2<T>) : i_2<T> {

    /**
     * When mapper.a returns null, serialize returns null without calling the wrapped serializer.
     */
    override fun serialize(input: T) =
        mapper.a(input)?.let {
            serializer.serialize(it)
        }

}
