/*
 * Rebuilds Image objects from a Parcel by reading a Uri, a string, a long and a string in that
 * order; a null Uri or string throws.
 */
package app.imagepicker.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.nguyenhoanglam.imagepicker.model.Image

class ImageCreator : Parcelable.Creator<Image> {
    override fun createFromParcel(parcel: Parcel) =
        Image(
            parcel.readParcelable(Uri::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!
        )

    override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
}
