/*
 * Parcels a single wallet log entry as a double amount followed by four strings, and the Parcel
 * constructor reads them back in that same order. The reads use !!, so none of the strings may be
 * null when written. The sign is carried as a separate amountSign string next to the amount.
 */
package com.sybelix.trading.business.domain.model.walletTransactionLogs

import android.os.Parcel
import android.os.Parcelable

data class WalletTransactionLogsDomain(
    val amount: Double,
    val description: String,
    val note: String,
    val createdAt: String,
    val amountSign: String
): Parcelable {
    constructor(source: Parcel) : this(
        source.readDouble(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(source: Parcel, flags: Int) = with(source) {
        writeDouble(amount)
        writeString(description)
        writeString(note)
        writeString(createdAt)
        writeString(amountSign)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletTransactionLogsDomain> =
            object : Parcelable.Creator<WalletTransactionLogsDomain> {
                override fun createFromParcel(source: Parcel) = WalletTransactionLogsDomain(source)
                override fun newArray(size: Int) = arrayOfNulls<WalletTransactionLogsDomain>(size)
            }
    }
}
