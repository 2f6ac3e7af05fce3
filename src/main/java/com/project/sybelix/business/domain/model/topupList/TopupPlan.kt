/*
 * Carries one top-up plan's pricing, quotas and GST figures, and makes it Parcelable so it can be
 * written to and rebuilt from a Parcel. The Parcel constructor must read fields in exactly the
 * order that writeToParcel writes them.
 */
package com.project.sybelix.business.domain.model.topupList

import android.os.Parcel
import android.os.Parcelable

data class TopupPlan(
    val _id : String,
    val name: String,
    val description: String,
    val price: String,
    val qcReportsCount: Int,
    val businessListingCount: Int,
    val isActive: Boolean,
    val gstAmount: Double,
    val subTotal: Double,
    val gstPercentage: Double
): Parcelable {
    /**
     * Reads the ten fields back in write order; each !! throws if its string slot held null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(price)
        parcel.writeInt(qcReportsCount)
        parcel.writeInt(businessListingCount)
        // The Boolean travels as an Int, 1 for true and 0 for false, and is decoded by comparing
        // with 0.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeDouble(gstAmount)
        parcel.writeDouble(subTotal)
        parcel.writeDouble(gstPercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopupPlan> {
        override fun createFromParcel(parcel: Parcel): TopupPlan {
            return TopupPlan(parcel)
        }

        override fun newArray(size: Int): Array<TopupPlan?> {
            return arrayOfNulls(size)
        }
    }
}
