/*
 * Recreates an EWayBill from a parcel and allocates typed arrays of it, as the Parcelable creator
 * contract requires.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import android.os.Parcel
import android.os.Parcelable

class EWayBillCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.EWayBill> {
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.EWayBill {
        // Both strings are read in the order they were written, and either one may come back null.
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.EWayBill(parcel.readString(),parcel.readString())
    }

    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.EWayBill?> {
        return arrayOfNulls(size)
    }
}
