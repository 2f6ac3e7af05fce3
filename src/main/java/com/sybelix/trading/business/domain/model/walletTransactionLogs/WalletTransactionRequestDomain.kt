/*
 * Parcels a wallet transaction request, with the amount as a Long and an optional reference
 * number, writing and reading its fields in one fixed order. Every string except referenceNumber
 * is read with !!, so those strings must be non-null when written.
 */
package com.sybelix.trading.business.domain.model.walletTransactionLogs

import android.os.Parcel
import android.os.Parcelable

data class WalletTransactionRequestDomain (
    val description: String,
    val createdAt: String,
    val amount: Long,
    val amountSign: String,
    val transactionStatus: String,
    val referenceNumber: String?
): Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readLong(),
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        )

    override fun describeContents() = 0

    override fun writeToParcel(source: Parcel, flags: Int) = with(source) {
        writeString(description)
        writeString(createdAt)
        writeLong(amount)
        writeString(amountSign)
        writeString(transactionStatus)
        writeString(referenceNumber)
    }

    companion object {
        /**
         * Published as a static field so the platform can find this creator when rebuilding the
         * object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WalletTransactionRequestDomain> =
            object : Parcelable.Creator<WalletTransactionRequestDomain> {
                override fun createFromParcel(source: Parcel) = WalletTransactionRequestDomain(source)
                override fun newArray(size: Int) = arrayOfNulls<WalletTransactionRequestDomain>(size)
            }
    }
}
