/*
 * Reads little-endian integers and varints from a byte array, all sharing one cursor, so reads
 * must follow the data layout in order. Reading past the end throws
 * ArrayIndexOutOfBoundsException.
 */
package org.zalrofen.tse

class ByteReader(private val buf: ByteArray) {
    private var p = 0

    fun readU8(): Int = buf[p++].toInt() and 0xFF

    fun readU16(): Int {
        val v = (buf[p].toInt() and 0xFF) or ((buf[p + 1].toInt() and 0xFF) shl 8)
        p += 2
        return v
    }

    /**
     * Bytes at or above 2^31 come back as negative Ints because the result is an Int.
     */
    fun readU32(): Int {
        val v = (buf[p].toInt() and 0xFF) or
                ((buf[p + 1].toInt() and 0xFF) shl 8) or
                ((buf[p + 2].toInt() and 0xFF) shl 16) or
                ((buf[p + 3].toInt() and 0xFF) shl 24)
        p += 4
        return v
    }

    /**
     * Takes seven bits per byte, lowest group first, until the 0x80 flag is clear; for example,
     * bytes 0xAC 0x02 give 44 + (2 shl 7) = 300.
     */
    fun readVarint(): Int {
        var value = 0
        var shift = 0
        var byte: Int
        do {
            byte = buf[p++].toInt()
            value = value or ((byte and 0x7F) shl shift)
            shift += 7
        } while ((byte and 0x80) != 0)
        return value
    }
}
