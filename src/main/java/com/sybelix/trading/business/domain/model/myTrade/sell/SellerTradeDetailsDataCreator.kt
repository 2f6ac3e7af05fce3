/*
 * Recreates the full SellerTradeDetailsData from a parcel. It reads the buyer details first, then
 * plain fields, the seller details and a counted list of shipments, rebuilding each nested object
 * through its parcelize-provided creator. Every constructor argument is a sequential read, so
 * adding, removing or reordering a field here must be matched in the writer, or every later value
 * shifts.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

class SellerTradeDetailsDataCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData> {
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData {
        // Numeric reads sit at fixed positions: the doubles are the fourth and tenth values after
        // the buyer details, and the single int follows the two strings that come after the
        // shipments.
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData(
            parcelableCreator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcelableCreator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails>().createFromParcel(parcel),
            parcel.readString(),
            // Shipments are written as a count followed by each item
            parcel.readInt().let { count ->
                ArrayList<SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment>(count)
                    .apply { repeat(count) { add(parcelableCreator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment>().createFromParcel(parcel)) } }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())
    }

    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData?> {
        return arrayOfNulls(size)
    }
}
