/*
 * Robolectric tests for the event transport path. sendAndWait pushes one event through a
 * CctTransportBackend at a given priority, then reads the encodings that LocalLoggingBackend
 * collected. The collected list is shared across sends and emptied after each test. The second
 * test checks that EventEncoderInstanceMap hands out one EventRecorder per TransportContext.
 */
package app.codec

import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.peltavia.app.stubs.LocalLoggingBackend
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CodecTransportTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After
    fun restore() {
        LocalLoggingBackend.EVENTS.clear()
    }

    private fun sendAndWait(priority: Int, payload: ByteArray, expected: Int): List<String> {
        CctTransportBackend(context, TransportContext("cct", priority)).send(EventInternal(payload))
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 seconds, then waits 100 ms more so that a late extra event
        // would still be counted.
        while (LocalLoggingBackend.EVENTS.size < expected && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(100)
        return LocalLoggingBackend.EVENTS.map { it.encodedPayload.encoding.name }
    }

    @Test
    fun priorityZeroGoesAsJsonOthersAsProto() {
        assertEquals(listOf("json"), sendAndWait(0, byteArrayOf(1, 2), 1))
        assertArrayEquals(byteArrayOf(1, 2), LocalLoggingBackend.EVENTS[0].payload)
        // The list was not cleared between the two sends, so the earlier json event comes first.
        assertEquals(listOf("json", "proto"), sendAndWait(1, byteArrayOf(3), 2))
    }

    @Test
    fun oneRecorderPerTransportContext() {
        MlKitContext.initializeIfNeeded(context)
        val map = EventEncoderInstanceMap(null)
        val first = TransportContext("cct", 0)
        val recorder = map.get(first) as EventRecorder
        assertSame(recorder, map.get(first))
        assertNotSame(recorder, map.get(TransportContext("cct", 1)))
        assertEquals("cct", recorder.backendName)
    }
}
