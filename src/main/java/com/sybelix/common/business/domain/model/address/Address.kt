/*
 * Moves a postal address with all fields nullable through a Parcel, using a hand-written creator
 * that mirrors writeToParcel field for field. Strings go out directly because writeString accepts
 * null. The nullable Int and Boolean each get a 0/1 presence marker first, so the two methods must
 * change together.
 */
package com.sybelix.common.business.domain.model.address

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val label: String?,
    val district: String?,
    val line1: String?,
    val area: String?,
    val city: String?,
    val state: String?,
    val pincode: Int?,
    val landmark: String?,
    val defaultFlag: Boolean?,
    val _id: String?
):Parcelable{
    companion object {
        // Shared creator; the index selects this type
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            // Reads in writeToParcel's order, markers included.
            override fun createFromParcel(source: Parcel): Address = Address(source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), if (source.readInt() == 0) null else source.readInt(),
                source.readString(), if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString())

            // Returns a null-filled array of the requested size, as the Creator contract expects.
            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(district)
        out.writeString(line1)
        out.writeString(area)
        out.writeString(city)
        out.writeString(state)
        val pincode = this.pincode
        if (pincode == null) {
            // A lone 0 marks a missing pincode, while 560001 would be written as 1 followed by
            // 560001.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pincode)
        }
        out.writeString(landmark)
        val defaultFlag = this.defaultFlag
        if (defaultFlag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (defaultFlag) 1 else 0)
        }
        out.writeString(_id)
    }
}
