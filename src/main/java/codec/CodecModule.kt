package codec

/**
 * Module of the application component; its bindings join as the jobs that need them are added.
 * It also holds the hexadecimal digits that the byte helpers write bytes with.
 */
class CodecModule {
    companion object {
        @JvmField
        val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()
    }
}
