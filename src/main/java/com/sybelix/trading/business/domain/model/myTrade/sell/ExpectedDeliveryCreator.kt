/*
 * Recreates an ExpectedDelivery from a parcel and allocates arrays of it, acting as the Parcelable
 * creator for this nested shipment type.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import android.os.Parcel
import android.os.Parcelable

class ExpectedDeliveryCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.ExpectedDelivery> {
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.ExpectedDelivery {
        // The two strings are read one after the other, so their order must match the order in
        // which they were written.
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.ExpectedDelivery(
            parcel.readString(),
            parcel.readString())
    }

    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.ExpectedDelivery?> {
        return arrayOfNulls(size)
    }
}
