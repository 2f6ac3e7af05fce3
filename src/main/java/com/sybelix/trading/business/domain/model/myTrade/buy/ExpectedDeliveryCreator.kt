/*
 * Rebuilds a Shipment.ExpectedDelivery from a Parcel as two strings read in written order;
 * ShipmentCreator reads it with no presence flag, unlike EWayBill and Invoice, so it must always
 * have been written.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy

import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse.Data

class ExpectedDeliveryCreator :
    Parcelable.Creator<Data.Shipment.ExpectedDelivery?> {
    override fun newArray(size: Int): Array<Data.Shipment.ExpectedDelivery?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(
        parcel: Parcel
    ): Data.Shipment.ExpectedDelivery {
        return Data.Shipment.ExpectedDelivery(
            parcel.readString()!!,
            parcel.readString()!!
        )
    }
}
