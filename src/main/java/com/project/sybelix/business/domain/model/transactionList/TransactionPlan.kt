/*
 * Holds one transaction record with every field nullable, and flattens it to and from a Parcel.
 * The amount is guarded by a presence flag so that a null amount survives the round trip.
 */
package com.project.sybelix.business.domain.model.transactionList

import android.os.Parcel
import android.os.Parcelable

data class TransactionPlan(
    val amount: Double?,
    val dateCreated: String?,
    val id: String?,
    val transactionUniqueId: String?,
    val product: String?,
    val transactionId: String?
): Parcelable {
    /**
     * Reads the flag first and reads a Double only when the flag is non-zero, then reads the five
     * strings in write order.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag precedes the optional amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        // The nullable strings need no flag because writeString and readString carry null
        // themselves.
        parcel.writeString(dateCreated)
        parcel.writeString(id)
        parcel.writeString(transactionUniqueId)
        parcel.writeString(product)
        parcel.writeString(transactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionPlan> {
        override fun createFromParcel(parcel: Parcel): TransactionPlan {
            return TransactionPlan(parcel)
        }

        override fun newArray(size: Int): Array<TransactionPlan?> {
            return arrayOfNulls(size)
        }
    }
}
