/*
 * Serializes a SparseArray of nullable Parcelables with kotlinx.serialization, but only through
 * the Parcel-backed encoder and decoder. Each direction checks the format with require and then
 * hands the Parcel to ParcelReader or ParcelWriter.
 */
package flux.parcel

import android.os.Parcelable
import android.util.SparseArray

import flux.codec.AndroidParcelableDecoder
import flux.codec.AndroidParcelableEncoder
import flux.wrapper.ParcelReader
import flux.wrapper.ParcelWriter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object SparseArrayParcelableSerializer : KSerializer<SparseArray<Parcelable?>> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("android.util.SparseArray<android.os.Parcelable>")

    override fun deserialize(decoder: Decoder): SparseArray<Parcelable?> {
        // Any other format fails here with IllegalArgumentException naming the serial name. The
        // decoder's class loader resolves the stored Parcelable classes.
        require(decoder is AndroidParcelableDecoder) { "${descriptor.serialName} can only be unmarshalled from a Parcel" }
        return ParcelReader(decoder.parcel).readSparseArray(decoder.classLoader, Parcelable::class)
    }

    override fun serialize(encoder: Encoder, value: SparseArray<Parcelable?>) {
        require(encoder is AndroidParcelableEncoder) { "${descriptor.serialName} can only be marshalled to a Parcel" }
        ParcelWriter(encoder.parcel).writeSparseArray(encoder.flags, value)
    }
}
