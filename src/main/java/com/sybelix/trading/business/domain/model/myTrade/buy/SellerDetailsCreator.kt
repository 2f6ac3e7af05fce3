/*
 * Rebuilds Data.SellerDetails from a Parcel: a Location, two string lists, a string, then
 * PackagingType and QcDetailsSeller, each behind an Int presence flag where 0 means null. The two
 * string lists are asserted non-null, so a list written as null makes the read throw.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse.Data
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType

class SellerDetailsCreator :
    Parcelable.Creator<Data.SellerDetails?> {
    override fun newArray(size: Int): Array<Data.SellerDetails?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): Data.SellerDetails {
        return Data.SellerDetails(
            parcelableCreator<Location>().createFromParcel(parcel),
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcelableCreator<PackagingType>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<Data.SellerDetails.QcDetailsSeller>().createFromParcel(parcel)
        )
    }
}
