/*
 * Tests check that a COSStream's output stream runs its bytes through a Flate filter when one is
 * given and stores them unchanged otherwise, reading them back through the raw and the decoding
 * input streams.
 */
package com.tom_roush.pdfbox.cos

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class COSOutputStreamTest {

    private val text = "Chapter 1. The quick brown fox jumps over the lazy dog. ".repeat(40).toByteArray()

    /**
     * The 2,240-byte text (56 bytes repeated 40 times) goes through all three write overloads:
     * bytes 0 to 9, byte 10, then the rest.
     */
    private fun write(stream: COSStream, filter: COSName?) {
        val out = if (filter == null) stream.createOutputStream() else stream.createOutputStream(filter)
        out.write(text, 0, 10)
        out.write(text[10].toInt())
        out.write(text.copyOfRange(11, text.size))
        out.close()
    }

    @Test
    fun filteredBytesAreEncodedAndDecodeUnchanged() {
        val stream = COSStream()
        write(stream, COSName.FLATE_DECODE)
        val raw = stream.createRawInputStream().use { it.readBytes() }
        assertFalse(raw.contentEquals(text))
        assertArrayEquals(text, stream.createInputStream().use { it.readBytes() })
    }

    @Test
    fun unfilteredBytesPassStraightThrough() {
        val stream = COSStream()
        write(stream, null)
        assertArrayEquals(text, stream.createRawInputStream().use { it.readBytes() })
    }
}
