/*
 * Recreates a PaymentStatus from a parcel and allocates typed arrays of it, as the Parcelable
 * creator contract requires.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import android.os.Parcel
import android.os.Parcelable

class PaymentStatusCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.PaymentStatus> {
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData.PaymentStatus {
        // Reads a double first and then a string, in the same order they were written.
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData.PaymentStatus(
            parcel.readDouble(),
            parcel.readString())
    }

    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData.PaymentStatus?> {
        return arrayOfNulls(size)
    }
}
