/*
 * Recreates a DeliveryAddress from a Parcel, one positional read per constructor argument.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import android.os.Parcel
import android.os.Parcelable

/**
 * Same order as the billing address: id, address lines, area, city, landmark, pincode (an Int), state, district.
 */
class DeliveryAddressCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.DeliveryAddress> {
    /**
     * A readString can yield null where null was written, so the constructor must accept null in
     * each string slot; the pincode slot is read as a plain Int.
     */
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.DeliveryAddress {
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.DeliveryAddress(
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

    /**
     * Null-filled array of the given size, for Parcel's array reads.
     */
    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData.SBuyerDetails.DeliveryAddress?> {
        return arrayOfNulls(size)
    }
}
