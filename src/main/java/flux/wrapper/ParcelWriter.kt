package flux.wrapper

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray

/** Writes values into [parcel] in the layout that [ParcelReader] reads back. */
class ParcelWriter(private val parcel: Parcel) {
    /** Writes the size, then each key with its Parcelable written with [flags]; a null is kept. */
    fun writeSparseArray(flags: Int, value: SparseArray<out Parcelable?>) {
        parcel.writeInt(value.size())
        for (i in 0 until value.size()) {
            parcel.writeInt(value.keyAt(i))
            parcel.writeParcelable(value.valueAt(i), flags)
        }
    }
}
