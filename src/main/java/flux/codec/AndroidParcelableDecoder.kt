package flux.codec

import android.os.Parcel

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * A Decoder over an android.os.Parcel. Serializers that accept it read straight from [parcel],
 * loading Parcelable classes through [classLoader].
 */
@OptIn(ExperimentalSerializationApi::class)
class AndroidParcelableDecoder(val parcel: Parcel, val classLoader: ClassLoader?) : AbstractDecoder() {
    override val serializersModule: SerializersModule = EmptySerializersModule()

    // A Parcel holds no element indexes: serializers read their values in the order written.
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = CompositeDecoder.DECODE_DONE
}
