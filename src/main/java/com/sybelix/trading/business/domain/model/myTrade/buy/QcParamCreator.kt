/*
 * Rebuilds QcDetailsSeller.QcParam from a Parcel as five strings read in the order they were
 * written. All five are asserted non-null, so a parcel holding a null string at any position makes
 * the read throw NullPointerException instead of producing a partial object.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy

import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse.Data

class QcParamCreator :
    Parcelable.Creator<Data.SellerDetails.QcDetailsSeller.QcParam?> {
    override fun newArray(size: Int): Array<Data.SellerDetails.QcDetailsSeller.QcParam?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(
        parcel: Parcel
    ): Data.SellerDetails.QcDetailsSeller.QcParam {
        return Data.SellerDetails.QcDetailsSeller.QcParam(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
    }
}
