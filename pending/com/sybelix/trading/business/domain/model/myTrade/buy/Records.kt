package com.sybelix.trading.business.domain.model.myTrade.buy

import android.os.Parcel
import android.os.Parcelable
import parcels.ParcelCreator

data class Records(
    val uniqueId: String,
    val tradeId: String,
    val emd: Double,
    val shippingAddress: String,
    val commodityLocation: String,
    val commodityName: String,
    val variantName: String,
    val sellerName: String,
    val buyerName: String,
    val pricePerUnit: Double,
    val commodityPrice: Double,
    val tradeQuantity: Int,
    val tradeQuantityUnit: String,
    val createdAt: String,
    val status: String,
    val statusColor: String
) : Parcelable {
    companion object {
        /**
         * The cast is unchecked because ParcelCreator is built from a numeric argument and is not
         * typed to Records.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Records> = ParcelCreator(17) as Parcelable.Creator<Records>
    }

    /**
     * Returns 0 because none of the written fields carry file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and each reader has to consume them in exactly this
     * order. Reordering or inserting a field here without changing the matching read shifts every
     * later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uniqueId)
        out.writeString(tradeId)
        out.writeDouble(emd)
        out.writeString(shippingAddress)
        out.writeString(commodityLocation)
        out.writeString(commodityName)
        out.writeString(variantName)
        out.writeString(sellerName)
        out.writeString(buyerName)
        out.writeDouble(pricePerUnit)
        out.writeDouble(commodityPrice)
        out.writeInt(tradeQuantity)
        out.writeString(tradeQuantityUnit)
        out.writeString(createdAt)
        out.writeString(status)
        out.writeString(statusColor)
    }
}
