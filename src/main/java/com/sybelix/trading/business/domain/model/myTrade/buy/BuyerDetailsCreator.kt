/*
 * Rebuilds a BuyerDetails from a Parcel by reading its fields in the order the writer emitted
 * them: two Locations, an optional BuyerAccount, a Boolean stored as an Int, a required string,
 * then an optional list of QcDetailsBuyer.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse.Data.BuyerDetails
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse.Data.BuyerDetails.BuyerAccount

class BuyerDetailsCreator :
    Parcelable.Creator<BuyerDetails> {

    override fun newArray(size: Int): Array<BuyerDetails?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): BuyerDetails {
        return BuyerDetails(
            parcelableCreator<Location>().createFromParcel(parcel),
            parcelableCreator<Location>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<BuyerAccount>().createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else {
                // A presence flag of 0 gives a null list; otherwise a count follows, so flag 1 and
                // count 2 reads exactly two QcDetailsBuyer entries.
                val size = parcel.readInt()
                val list = ArrayList<BuyerDetails.QcDetailsBuyer>(size)
                repeat(size) { list.add(parcelableCreator<BuyerDetails.QcDetailsBuyer>().createFromParcel(parcel)) }
                list
            }
        )
    }
}
