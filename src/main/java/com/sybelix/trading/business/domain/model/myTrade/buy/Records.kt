/*
 * Defines a trade record that can be passed through a Parcel, pairing a hand-written writeToParcel
 * with a CREATOR that reads the same sixteen fields back. The two must stay in lockstep:
 * writeToParcel emits strings, doubles and an Int in declaration order, and createFromParcel
 * consumes them in that same order. Adding, removing or reordering a property therefore needs
 * matching edits in both, or values land in the wrong fields.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy

import android.os.Parcel
import android.os.Parcelable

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
        @JvmField
        val CREATOR: Parcelable.Creator<Records> = object : Parcelable.Creator<Records> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(p: Parcel) = Records(
                p.readString()!!, p.readString()!!, p.readDouble(), p.readString()!!, p.readString()!!,
                p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!, p.readDouble(),
                p.readDouble(), p.readInt(), p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Records>(size)
        }
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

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
