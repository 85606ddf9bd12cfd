/*
 * Small byte helpers for comparing ranges, checking bounds, resolving a length sentinel,
 * formatting hex and reversing an int's byte order, plus a one-element style-attribute array. The
 * methods are independent and share no state.
 */
package app.di;

import com.lehweride2.passengerapp.R;

public final class ByteArrayUtilsKt {
    public static final int[] loadingTintAttrs = {R.attr.loadingTint};

    /**
     * Compares byteCount bytes of a, starting at aOffset, with b, starting at bOffset, and returns
     * false at the first mismatch. A zero or negative count returns true. Offsets are not checked
     * here, so an out-of-range index throws from the array access.
     */
    public static final boolean regionMatches(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        checks.Preconditions.checkNotNullParameter(a, "a");
        if (byteCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                if (a[index + aOffset] != b[index + bOffset]) {
                    return false;
                }
                if (next >= byteCount) {
                    return true;
                }
                index = next;
            }
        }
        return true;
    }

    public static final void checkBounds(long size, long offset, long byteCount) {
        // The OR is negative whenever offset or byteCount is negative. Writing size - offset <
        // byteCount avoids the overflow that offset + byteCount could cause. For example, size 10,
        // offset 8 and byteCount 3 throws because 2 < 3.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    // -1234567890 is a sentinel that stands for the full size of the byte sequence.
    public static final int resolveDefaultLength(bytes.ByteSequence byteSequence, int length) {
        if (length == -1234567890) {
            return byteSequence.size();
        }
        return length;
    }

    // Two-character hexadecimal form of a byte.
    public static final String toHexString(byte value) {
        char[] chars = new char[2];
        char[] digits = codec.CodecModule.HEX_DIGITS;
        // The shift keeps the sign bits, but the 0xf mask leaves only the high nibble, so for byte
        // -1 both indices are 15.
        chars[0] = digits[value >> 4 & 0xf];
        chars[1] = digits[value & 0xf];
        return new String(chars);
    }

    // Reverses the byte order of an int.
    public static final int reverseBytes(int value) {
        return (value & 0xff) << 24 | ((~0xffffff & value) >>> 24 | (0xff0000 & value) >>> 8 | (0xff00 & value) << 8);
    }
}
