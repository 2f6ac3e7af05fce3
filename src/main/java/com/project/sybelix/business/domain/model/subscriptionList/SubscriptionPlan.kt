/*
 * Holds one subscription plan with its price, tax figures, validity and counts, and makes it
 * Parcelable so Android can pass it between components by writing and reading its twelve fields
 * through a Parcel.
 */
package com.project.sybelix.business.domain.model.subscriptionList

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionPlan(
    val _id: String,
    val count: Int,
    val description: String?,
    val isActive: Boolean,
    val name: String,
    val price: Double,
    val validityInDays: Int,
    val qcReportsCount:Int,
    val businessListingCount:Int,
    val gstAmount:Double,
    val subTotal:Double,
    val gstPercentage:Double
) : Parcelable {

    /**
     * Writes the fields in a fixed order and type, and createFromParcel must read them back in
     * exactly this order or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeInt(count)
        parcel.writeString(description)
        // The Boolean is stored as the Int 1 or 0, and is read back as true for any nonzero value.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(name)
        parcel.writeDouble(price)
        parcel.writeInt(validityInDays)
        parcel.writeInt(qcReportsCount)
        parcel.writeInt(businessListingCount)
        parcel.writeDouble(gstAmount)
        parcel.writeDouble(subTotal)
        parcel.writeDouble(gstPercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionPlan> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPlan {
            // Rebuilds the plan by reading in write order; the !! on _id and name throws if the
            // parcel holds null there, while description may stay null.
            return SubscriptionPlan(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionPlan?> {
            return arrayOfNulls(size)
        }
    }
}
