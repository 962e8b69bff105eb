package flux.codec

import android.os.Parcel

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * An Encoder over an android.os.Parcel. Serializers that accept it write straight to [parcel],
 * passing [flags] on to each Parcelable they write.
 */
@OptIn(ExperimentalSerializationApi::class)
class AndroidParcelableEncoder(val parcel: Parcel, val flags: Int) : AbstractEncoder() {
    override val serializersModule: SerializersModule = EmptySerializersModule()
}
