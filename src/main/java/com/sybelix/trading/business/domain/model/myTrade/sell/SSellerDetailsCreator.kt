/*
 * Recreates an SSellerDetails from a parcel: a Location, two string lists and a string, then an
 * optional PackagingType and an optional QcDetailsSeller. Nested objects are rebuilt by their
 * parcelize-provided creators.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType

class SSellerDetailsCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails>{
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails {
        // Order matters because the parcel is read sequentially. For example, a 0 flag before
        // PackagingType makes it null, and the next int is then read as the QcDetailsSeller flag.
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails(
            parcelableCreator<Location>().createFromParcel(parcel),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readString(),
            // Optional values are preceded by a presence flag
            if (parcel.readInt() == 0) null else parcelableCreator<PackagingType>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.QcDetailsSeller>().createFromParcel(
                parcel))
    }

    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails?> {
        return arrayOfNulls(size)
    }
}
