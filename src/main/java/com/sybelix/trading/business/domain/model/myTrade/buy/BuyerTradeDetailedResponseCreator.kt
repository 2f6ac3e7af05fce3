/*
 * Rebuilds a BuyerTradeDetailedResponse from a Parcel: the nested Data first, then two non-null
 * strings and an Int, in exactly that order.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse.Data

class BuyerTradeDetailedResponseCreator : Parcelable.Creator<BuyerTradeDetailedResponse> {

    override fun newArray(size: Int): Array<BuyerTradeDetailedResponse?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): BuyerTradeDetailedResponse {
        // Arguments run left to right, so all of Data's bytes are consumed before the strings and
        // the Int, and a null string throws on the assertion.
        return BuyerTradeDetailedResponse(
            parcelableCreator<Data>().createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!, parcel.readInt()
        )
    }
}
