/*
 * Unit tests for the codec helpers: how PrimitiveValue converts and compares wrapped values, how
 * SessionSummaryEncoder writes an InferenceStats record, how SingletonImmutableList behaves as a
 * read-only one-element list, and which capacities ArrayCapacity.growCapacity picks. The encoder
 * is checked twice: through the JSON encoder and through a proxy context that records each field's
 * protobuf tag.
 */
package app.codec

import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ObjectEncoderContext
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import java.math.BigInteger

class CodecTest {

    @Test
    fun primitiveValueConversions() {
        assertTrue(PrimitiveValue("TRUE").asBoolean())
        // asBoolean on the number 1 gives false, unlike the string "TRUE" above.
        assertFalse(PrimitiveValue(1 as Any).asBoolean())
        // 2.9 becomes 2, so asLong drops the fraction rather than rounding.
        assertEquals(2L, PrimitiveValue(2.9 as Any).asLong())
        assertEquals(42L, PrimitiveValue("42").asLong())
        assertEquals(BigInteger.valueOf(7), PrimitiveValue(7.toByte() as Any).asBigInteger())
        // A Double with no fraction still fails asBigInteger, while the Byte above succeeds.
        assertThrows(NumberFormatException::class.java) { PrimitiveValue(2.0 as Any).asBigInteger() }
        assertEquals(1.5, PrimitiveValue("1.5").asNumber().toDouble(), 0.0)
        assertThrows(UnsupportedOperationException::class.java) { PrimitiveValue(true as Any).asNumber() }
        assertEquals("3", PrimitiveValue(3 as Any).asString())
        assertEquals("false", PrimitiveValue(false as Any).asString())
    }

    @Test
    fun primitiveValueEqualityAcrossTypes() {
        val five = PrimitiveValue(5 as Any)
        // Int 5 and Long 5 are equal and share a hash code, since equals and hashCode must agree.
        assertEquals(five, PrimitiveValue(5L as Any))
        assertEquals(five.hashCode(), PrimitiveValue(5L as Any).hashCode())
        assertEquals(PrimitiveValue(BigInteger.TEN as Any), PrimitiveValue(10 as Any))
        // 1 and 1.0 also compare equal, so equality goes by numeric value across Int, Long,
        // BigInteger and Double, but not against the string "5".
        assertEquals(PrimitiveValue(1 as Any), PrimitiveValue(1.0 as Any))
        assertNotEquals(five, PrimitiveValue("5"))
        // NaNs count as equal to each other, even across Double and Float, though an IEEE
        // comparison of NaN is false. A NaN still differs from 1.0.
        assertEquals(PrimitiveValue(Double.NaN as Any), PrimitiveValue(Float.NaN as Any))
        assertNotEquals(PrimitiveValue(Double.NaN as Any), PrimitiveValue(1.0 as Any))
        assertEquals(PrimitiveValue(null as Any?), PrimitiveValue(null as Any?))
        // A null value hashes to the fixed 31.
        assertEquals(31, PrimitiveValue(null as Any?).hashCode())
    }

    @Test
    fun sessionSummaryEncodesFiveFieldsUnderTagsOneToFive() {
        // The nested StatsSummary encoder writes nothing, so those three fields appear as empty
        // objects in the JSON.
        val stats = InferenceStatsBuilder().setDurationMillis(1234L).setLatencyStats(StatsSummary())
            .setSizeStats(StatsSummary()).setConfidenceStats(StatsSummary()).setCount(9).build()
        val json = JsonDataEncoderBuilder()
            .registerEncoder(InferenceStats::class.java, SessionSummaryEncoder.INSTANCE)
            .registerEncoder(StatsSummary::class.java, ObjectEncoder<StatsSummary> { _, _ -> })
            .build().encode(stats)
        // The JSON names differ from the builder's names: the duration comes out as durationMs and
        // the count as httpResponseCode.
        assertEquals(
            "{\"durationMs\":1234,\"handledErrors\":{},\"partiallyHandledErrors\":{}," +
                "\"unhandledErrors\":{},\"httpResponseCode\":9}",
            json
        )

        val tags = mutableListOf<Pair<Int, Any?>>()
        // Each call on the proxy reads the protobuf tag from the FieldDescriptor argument and
        // records it with the value. It then returns the proxy so that chained calls keep
        // recording.
        val context = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ObjectEncoderContext::class.java)) { proxy, _, args ->
            val field = args[0] as FieldDescriptor
            tags += field.getProperty(ProtobufAnnotationBuilder.Protobuf::class.java)!!.tag to args[1]
            proxy
        } as ObjectEncoderContext
        SessionSummaryEncoder.INSTANCE.encode(stats, context)
        assertEquals(listOf(1, 2, 3, 4, 5), tags.map { it.first })
        assertEquals(1234L, tags[0].second)
        assertEquals(9, tags[4].second)
        // The encoder casts its input, so an argument that is not an InferenceStats fails with
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { SessionSummaryEncoder.INSTANCE.encode("x", context) }
    }

    @Test
    fun singletonListIteratesOnceAndRefusesChanges() {
        val list = SingletonImmutableList("abc")
        assertEquals(1, list.size)
        assertTrue(list.contains("abc"))
        assertFalse(list.contains(null))
        assertEquals("[abc]", list.toString())
        assertEquals(listOf("abc"), list.iterator().asSequence().toList())
        assertThrows(UnsupportedOperationException::class.java) { list.unmodifiableIterator().remove() }
        // Null elements are rejected at construction.
        assertThrows(NullPointerException::class.java) { SingletonImmutableList(null) }
        val target = arrayOfNulls<Any>(3)
        // copyIntoArray returns the index after the copied element: one element written at offset
        // 2 gives 3.
        assertEquals(3, list.copyIntoArray(target, 2))
        assertEquals(listOf(null, null, "abc"), target.toList())

        val iterator = list.listIterator(0)
        assertEquals("abc", iterator.next())
        assertFalse(iterator.hasNext())
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        // After the only next(), the iterator sits past index 0, so previousIndex is 0 and
        // previous() returns the element.
        assertEquals(0, iterator.previousIndex())
        assertEquals("abc", iterator.previous())
        assertThrows(UnsupportedOperationException::class.java) { iterator.set("x") }
        assertThrows(UnsupportedOperationException::class.java) { iterator.add("x") }
        assertThrows(IndexOutOfBoundsException::class.java) { list.listIterator(2) }
    }

    @Test
    fun growCapacity() {
        // Needing 11 from a capacity of 10 yields 16, more than was asked for, while a need of 40
        // yields 64. A demand of Int.MAX_VALUE is met without going past it.
        assertEquals(16, ArrayCapacity.growCapacity(10, 11))
        assertEquals(64, ArrayCapacity.growCapacity(10, 40))
        assertEquals(Int.MAX_VALUE, ArrayCapacity.growCapacity(Int.MAX_VALUE - 1, Int.MAX_VALUE))
    }
}
