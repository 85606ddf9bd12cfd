// Stand-in for a renamed okio type: bytes.ByteSequence is okio.ByteString; size hands on to the real
// ByteString it wraps.
package bytes

import okio.ByteString

class ByteSequence(private val real: ByteString) {
    fun size(): Int = real.size
}
