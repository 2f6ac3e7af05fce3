/*
 * Rebuilds a Shipment.Invoice from a Parcel as two non-null strings; ShipmentCreator calls it only
 * after a non-zero presence flag, so this creator never handles the null case.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy

import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse.Data

class InvoiceCreator :
    Parcelable.Creator<Data.Shipment.Invoice?> {
    override fun newArray(size: Int): Array<Data.Shipment.Invoice?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(
        parcel: Parcel
    ): Data.Shipment.Invoice {
        return Data.Shipment.Invoice(
            parcel.readString()!!,
            parcel.readString()!!
        )
    }
}
