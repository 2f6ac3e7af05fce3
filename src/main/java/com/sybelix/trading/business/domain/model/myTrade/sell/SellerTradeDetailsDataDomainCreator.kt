/*
 * Recreates the top-level SellerTradeDetailsDataDomain from a parcel and allocates typed arrays of
 * it, as the Parcelable creator contract requires.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

class SellerTradeDetailsDataDomainCreator:Parcelable.Creator<SellerTradeDetailsDataDomain> {
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain {
        // The nested data is read first through its creator, and then come two strings and an int.
        return SellerTradeDetailsDataDomain(
            parcelableCreator<SellerTradeDetailsDataDomain.SellerTradeDetailsData>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt())
    }

    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain?> {
        return arrayOfNulls(size)
    }

}
