/*
 * Rebuilds Data.Shipment from a Parcel in a fixed order: an optional EWayBill, a required
 * ExpectedDelivery, an optional Invoice, then Ints, strings and a Boolean.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse.Data

class ShipmentCreator :
    Parcelable.Creator<Data.Shipment?> {
    override fun newArray(size: Int): Array<Data.Shipment?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(
        parcel: Parcel
    ): Data.Shipment {
        // Each optional part is preceded by an Int flag where 0 means null, and the final Int
        // becomes true for any non-zero value, so 1 or 2 both read as true.
        return Data.Shipment(
            if (parcel.readInt() == 0) null else parcelableCreator<Data.Shipment.EWayBill>().createFromParcel(parcel),
            parcelableCreator<Data.Shipment.ExpectedDelivery>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<Data.Shipment.Invoice>().createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
    }
}
