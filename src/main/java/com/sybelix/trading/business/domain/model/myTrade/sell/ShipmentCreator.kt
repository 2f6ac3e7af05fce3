/*
 * Recreates a Shipment from a parcel. Three optional documents (EWayBill, ExpectedDelivery and
 * Invoice) are each preceded by a presence flag and rebuilt by their parcelize creator, and plain
 * ints, strings and two booleans follow them.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

class ShipmentCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment>{
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment {
        // The booleans are stored as ints, so any nonzero value reads as true; for example, a
        // written 1 then 0 yields true and false for the two flags near the end. A missing
        // presence flag would shift every later read.
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment(
            // Optional values are preceded by a presence flag
            if (parcel.readInt() == 0) null else parcelableCreator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.EWayBill>().createFromParcel(
                parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.ExpectedDelivery>().createFromParcel(
                parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.Invoice>().createFromParcel(
                parcel),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() !=0,
            parcel.readInt() != 0,
            parcel.readString())
    }

    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment?> {
        return arrayOfNulls(size)
    }

}
