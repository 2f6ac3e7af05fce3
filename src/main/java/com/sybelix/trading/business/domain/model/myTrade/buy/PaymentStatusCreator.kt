/*
 * Rebuilds Data.PaymentStatus from a Parcel as two doubles followed by a string; DataCreator calls
 * it with no null flag, so a PaymentStatus must always have been written.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy

import android.os.Parcel
import android.os.Parcelable
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse.Data

class PaymentStatusCreator :
    Parcelable.Creator<Data.PaymentStatus> {
    override fun newArray(size: Int): Array<Data.PaymentStatus?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(
        parcel: Parcel
    ): Data.PaymentStatus {
        return Data.PaymentStatus(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!
        )
    }

}
