/*
 * Checks SparseArrayParcelableSerializer with the Parcel-backed encoder and decoder. A SparseArray
 * holding framework Parcelables and a null makes a round trip through one Parcel. Any other
 * encoder or decoder is refused with an IllegalArgumentException.
 */
package flux.parcel

import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import flux.codec.AndroidParcelableDecoder
import flux.codec.AndroidParcelableEncoder
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalSerializationApi::class)
class SparseArrayParcelableSerializerTest {
    @Test
    fun roundTripThroughAParcelKeepsKeysValuesAndNulls() {
        val array = SparseArray<Parcelable?>().apply {
            put(9, Uri.parse("flux://link/promo"))
            // A negative key and a null value are included to show that both survive the trip.
            put(-3, null)
            put(4, Point(1, 2))
            put(0, Bundle().apply { putString("sid", "s1") })
        }
        val parcel = Parcel.obtain()
        AndroidParcelableEncoder(parcel, 0).encodeSerializableValue(SparseArrayParcelableSerializer, array)
        // The position is rewound so that the decoder starts at the first written value.
        parcel.setDataPosition(0)
        val decoded = AndroidParcelableDecoder(parcel, javaClass.classLoader)
            .decodeSerializableValue(SparseArrayParcelableSerializer)

        // SparseArray keeps its keys sorted, so the insertion order 9, -3, 4, 0 reads back as -3,
        // 0, 4, 9.
        assertEquals(listOf(-3, 0, 4, 9), (0 until decoded.size()).map { decoded.keyAt(it) })
        assertEquals(null, decoded[-3])
        assertEquals("s1", (decoded[0] as Bundle).getString("sid"))
        assertEquals(Point(1, 2), decoded[4])
        assertEquals(Uri.parse("flux://link/promo"), decoded[9])
        // The read position ending at the data size shows that decoding consumed exactly what
        // encoding wrote.
        assertEquals(parcel.dataSize(), parcel.dataPosition())
    }

    @Test
    fun otherEncodersAndDecodersAreRefused() {
        val encoder = object : AbstractEncoder() {
            override val serializersModule = EmptySerializersModule()
        }
        val decoder = object : AbstractDecoder() {
            override val serializersModule = EmptySerializersModule()

            // Returning 0 only fills the abstract member; the test expects the serializer to
            // refuse this decoder anyway.
            override fun decodeElementIndex(descriptor: SerialDescriptor) = 0
        }
        // Both messages begin with this name of a SparseArray of Parcelable.
        val name = "android.util.SparseArray<android.os.Parcelable>"
        assertEquals(
            "$name can only be marshalled to a Parcel",
            assertThrows(IllegalArgumentException::class.java) {
                encoder.encodeSerializableValue(SparseArrayParcelableSerializer, SparseArray())
            }.message
        )
        assertEquals(
            "$name can only be unmarshalled from a Parcel",
            assertThrows(IllegalArgumentException::class.java) {
                decoder.decodeSerializableValue(SparseArrayParcelableSerializer)
            }.message
        )
    }
}
