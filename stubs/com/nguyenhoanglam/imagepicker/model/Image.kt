// Stand-in for the image picker library's picked image (com.nguyenhoanglam:ImagePicker, served by no
// registry here); the fields are those that the app's ImageCreator reads from a parcel, in that order.
package com.nguyenhoanglam.imagepicker.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class Image(val uri: Uri, val name: String, val bucketId: Long, val bucketName: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(name)
        dest.writeLong(bucketId)
        dest.writeString(bucketName)
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel) = Image(
            parcel.readParcelable(Uri::class.java.classLoader)!!, parcel.readString()!!, parcel.readLong(), parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
