/*
 * Rebuilds a CommodityLocation from a Parcel by reading its nine values by position.
 */
package com.sybelix.trading.business.domain.model.myTrade.sell

import android.os.Parcel
import android.os.Parcelable

/**
 * Same order as the buyer addresses: id, address lines, area, city, landmark, pincode (an Int), state, district.
 */
class CommodityLocationCreator : Parcelable.Creator<SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.CommodityLocation> {
    /**
     * Parcel values carry no names, so each read must match the writer's type and slot; moving the
     * readInt would shift every later string.
     */
    override fun createFromParcel(parcel: Parcel): SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.CommodityLocation {
        return SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.CommodityLocation(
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
     * Gives Parcel a null-filled array of the requested size to fill when unparcelling arrays.
     */
    override fun newArray(size: Int): Array<out SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails.CommodityLocation?> {
        return arrayOfNulls(size)
    }
}
