/*
 * Rebuilds SellerDetails.QcDetailsSeller from a Parcel: a null-flagged list of QcParam followed by
 * a required string, read in that order.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse.Data

class QcDetailsSellerCreator :
    Parcelable.Creator<Data.SellerDetails.QcDetailsSeller?> {
    override fun newArray(size: Int): Array<Data.SellerDetails.QcDetailsSeller?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(
        parcel: Parcel
    ): Data.SellerDetails.QcDetailsSeller {
        return Data.SellerDetails.QcDetailsSeller(
            if (parcel.readInt() == 0) null else {
                // Flag 0 means null; otherwise a count is read and that many QcParam entries
                // follow, so flag 1 and count 0 gives an empty list rather than null.
                val size = parcel.readInt()
                val list = ArrayList<QcParam>(size)
                repeat(size) { list.add(parcelableCreator<QcParam>().createFromParcel(parcel)) }
                list
            },
            parcel.readString()!!
        )
    }
}
