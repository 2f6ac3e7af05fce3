/*
 * Rebuilds a Shipment.EWayBill from a Parcel by reading two strings in the order they were
 * written; a null string at either position makes the non-null assertion throw.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy

import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse.Data

class EWayBillCreator :
    Parcelable.Creator<Data.Shipment.EWayBill?> {
    override fun newArray(size: Int): Array<Data.Shipment.EWayBill?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(
        parcel: Parcel
    ): Data.Shipment.EWayBill {
        return Data.Shipment.EWayBill(
            parcel.readString()!!,
            parcel.readString()!!
        )
    }
}
