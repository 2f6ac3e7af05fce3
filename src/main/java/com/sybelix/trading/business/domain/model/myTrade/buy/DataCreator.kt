/*
 * Rebuilds BuyerTradeDetailedResponse.Data from a Parcel by reading its constructor arguments one
 * after another, and hands the nested BuyerDetails, PaymentStatus, SellerDetails and Shipment
 * values to their own parcelable creators. Kotlin evaluates arguments left to right, so each
 * nested creator consumes its own bytes before the next primitive read. The sequence of reads is
 * therefore the wire format and must mirror the writer exactly; shifting one read misaligns every
 * later field.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse.Data

class DataCreator :
    Parcelable.Creator<BuyerTradeDetailedResponse.Data?> {
    override fun newArray(size: Int): Array<BuyerTradeDetailedResponse.Data?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(
        parcel: Parcel
    ): BuyerTradeDetailedResponse.Data {
        return Data(
            parcel.readDouble(),
            parcel.readFloat(),
            parcelableCreator<Data.BuyerDetails>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcelableCreator<Data.PaymentStatus>().createFromParcel(parcel),
            parcel.readDouble(),
            parcelableCreator<Data.SellerDetails>().createFromParcel(parcel),
            parcel.readString()!!,
            run {
                // The shipment list has no null flag: a count is read, then that many Shipment
                // entries, and a count of 0 yields an empty list.
                val size = parcel.readInt()
                val list = ArrayList<Data.Shipment>(size)
                repeat(size) { list.add(parcelableCreator<Data.Shipment>().createFromParcel(parcel)) }
                list
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
    }
}
