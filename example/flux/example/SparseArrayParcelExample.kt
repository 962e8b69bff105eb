// Uses SparseArrayParcelableSerializer as a library caller would, under Robolectric: a SparseArray
// of framework Parcelables and a null goes into a Parcel and back, and each key is printed.
package flux.example

import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import flux.codec.AndroidParcelableDecoder
import flux.codec.AndroidParcelableEncoder
import flux.parcel.SparseArrayParcelableSerializer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SparseArrayParcelExample {
    @Test
    fun run() {
        val array = SparseArray<Parcelable?>().apply {
            put(7, Uri.parse("https://example.com/promo?sid=s1"))
            put(2, Point(3, 4))
            put(5, null)
            put(1, Rect(0, 0, 10, 20))
        }
        val parcel = Parcel.obtain()
        AndroidParcelableEncoder(parcel, 0).encodeSerializableValue(SparseArrayParcelableSerializer, array)
        parcel.setDataPosition(0)
        val decoded = AndroidParcelableDecoder(parcel, javaClass.classLoader)
            .decodeSerializableValue(SparseArrayParcelableSerializer)
        parcel.recycle()
        for (i in 0 until decoded.size()) {
            println("${decoded.keyAt(i)}: ${decoded.valueAt(i)}")
        }
    }
}
