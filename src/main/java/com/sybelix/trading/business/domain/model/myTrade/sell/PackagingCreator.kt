/*
 * Recreates a Packaging value from a parcel and allocates typed arrays of it, as the Parcelable
 * creator contract requires.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import android.os.Parcel
import android.os.Parcelable

class PackagingCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.Packaging> {
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.Packaging {
        // Reads a string, an int and then two strings; swapping any two reads would misalign every
        // later value in the parcel.
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.Packaging(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString())
    }

    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.Packaging?> {
        return arrayOfNulls(size)
    }
}
