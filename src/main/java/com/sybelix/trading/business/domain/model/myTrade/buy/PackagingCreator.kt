/*
 * Rebuilds SellerDetails.Packaging from a Parcel: a string, an Int, then two strings, in that
 * order; moving the Int would misread every later field, because Parcel stores raw values without
 * names or types.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy

import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse.Data

class PackagingCreator :
    Parcelable.Creator<Data.SellerDetails.Packaging?> {
    override fun newArray(size: Int): Array<Data.SellerDetails.Packaging?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(
        parcel: Parcel
    ): Data.SellerDetails.Packaging {
        return Data.SellerDetails.Packaging(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )
    }
}
