/*
 * Describes one trade request record in a cancellation reply: quantity, unit price, shipment plan
 * entries, status fields, flags and timestamps. Gson fills it from JSON, and @Parcelize makes it
 * Parcelable.
 */
package com.sybelix.trading.business.domain.model.tradeRequest.cancel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseData(
    @SerializedName("_id")
    val _id: String,
    val quantity: Int,
    val priceperunit: Double,
    val shipmentPlan: List<ShipmentPlan>,
    val measurementunit: String,
    val fromTradeLeadId: String,
    val toTradeLeadId: String,
    val direction: String,
    val status: String,
    val shipmentPlanStatus: String,
    val eMDAmount: Double,
    val fromCompanyName: String,
    val toCompanyName: String,
    val isDraft: Boolean,
    val isDeleted: Boolean,
    val createdAt: String,
    val updatedAt: String,
    @SerializedName("__v")
    val v: Int
) : Parcelable
