package com.sybelix.trading.business.domain.model.myTrade.sell

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads id, the address lines, area, city, landmark, pincode (an Int), state and district, in the order the writer wrote them.
 */
class BillingAddressCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.BillingAddress> {
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.BillingAddress {
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.BillingAddress(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString())
    }

    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.BillingAddress?> {
        return arrayOfNulls(size)
    }
}
