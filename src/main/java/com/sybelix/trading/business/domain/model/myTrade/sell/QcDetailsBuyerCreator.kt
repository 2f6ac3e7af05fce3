/*
 * Turns a parcelled QcDetailsBuyer back into an object; the order of its reads is the only link to
 * the writer.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads base value, master id, name, parameter type and rejection value, all strings, in the writer order.
 */
class QcDetailsBuyerCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.QcDetailsBuyer> {
    /**
     * Any of the five values may come back null, since readString returns null where null was
     * written.
     */
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.QcDetailsBuyer {
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.QcDetailsBuyer(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())
    }

    /**
     * Null-filled array for Parcel's array reads.
     */
    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.QcDetailsBuyer?> {
        return arrayOfNulls(size)
    }
}
