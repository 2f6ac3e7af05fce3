/*
 * Recreates a seller's QcDetailsSeller from a parcel: an optional list of QcParam items followed
 * by a string. Each item is rebuilt through the QcParam creator that parcelize provides.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.torneToList.QcParam

class QcDetailsSellerCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.QcDetailsSeller>{
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.QcDetailsSeller {
        // The list is read before the string. For example, a flag of 1 and a count of 2 consume
        // two ints, then two QcParam items, and only then the string.
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.QcDetailsSeller(
            // A zero flag marks an absent list, otherwise a count and the items follow
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<QcParam>(count)
                    .apply { repeat(count) { add(parcelableCreator<QcParam>().createFromParcel(parcel)) } }
            },
            parcel.readString())
    }

    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.QcDetailsSeller?> {
        return arrayOfNulls(size)
    }
}
