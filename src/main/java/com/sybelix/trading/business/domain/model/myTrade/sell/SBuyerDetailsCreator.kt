/*
 * Recreates an SBuyerDetails from a parcel, handing nested values to their parcelize-provided
 * creators: two Location values, an optional BuyerAccount, a string and a list of QcDetailsBuyer
 * items. The reads happen strictly in argument order, so this layout must match how the object was
 * written. Unlike the account, the list has no presence flag, and a count of 0 yields an empty
 * list.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse

class SBuyerDetailsCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails> {
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails {
        // Neither Location value has a presence flag, so neither may be absent.
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails(
            parcelableCreator<Location>().createFromParcel(parcel),
            parcelableCreator<Location>().createFromParcel(parcel),
            // A zero flag marks an absent buyer account
            (if (parcel.readInt() == 0) null else parcelableCreator<BuyerTradeDetailedResponse.Data.BuyerDetails.BuyerAccount>().createFromParcel(
                parcel)),
            parcel.readString(),
            parcel.readInt().let { count ->
                ArrayList<SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.QcDetailsBuyer>(count)
                    .apply { repeat(count) {
                        // Each iteration reads one whole QcDetailsBuyer, which leaves the parcel
                        // positioned at the next item.
                        add(parcelableCreator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.QcDetailsBuyer>().createFromParcel(parcel)) } }
            })
    }

    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails?> {
        return arrayOfNulls(size)
    }
}
