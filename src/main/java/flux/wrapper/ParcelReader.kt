package flux.wrapper

import android.os.Build
import android.os.Parcel
import android.util.SparseArray

import kotlin.reflect.KClass

/** Reads back from [parcel] what [ParcelWriter] wrote. */
class ParcelReader(private val parcel: Parcel) {
    /** Reads the size, then each key with its [type] value loaded through [classLoader]. */
    fun <T : Any> readSparseArray(classLoader: ClassLoader?, type: KClass<T>): SparseArray<T?> {
        val size = parcel.readInt()
        val array = SparseArray<T?>(size)
        repeat(size) {
            val key = parcel.readInt()
            val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readParcelable(classLoader, type.java)
            } else {
                @Suppress("DEPRECATION")
                type.java.cast(parcel.readParcelable(classLoader))
            }
            array.append(key, value)
        }
        return array
    }
}
