/*
 * Recreates an Invoice from a parcel and allocates typed arrays of it, as the Parcelable creator
 * contract requires.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import android.os.Parcel
import android.os.Parcelable

class InvoiceCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.Invoice> {
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.Invoice {
        // Reads two strings in the order they were written, and a null string passes through
        // unchanged.
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.Invoice(
            parcel.readString(),
            parcel.readString())
    }

    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.Invoice?> {
        return arrayOfNulls(size)
    }
}
