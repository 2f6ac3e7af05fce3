/*
 * Recreates a QcParam nested in QcDetailsSeller from a parcel and allocates typed arrays of it,
 * acting as its Parcelable creator.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import android.os.Parcel
import android.os.Parcelable

class QcParamCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.QcDetailsSeller.QcParam> {
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.QcDetailsSeller.QcParam {
        // Five strings are read in sequence, and each may be null; their order has to mirror the
        // order in which they were written.
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.QcDetailsSeller.QcParam(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())
    }

    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.QcDetailsSeller.QcParam?> {
        return arrayOfNulls(size)
    }
}
