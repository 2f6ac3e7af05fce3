/*
 * Maps one JSON record object onto Kotlin properties through Gson, with its shipment schedule held
 * as a list of nested ShipmentPlan objects. The @SerializedName keys decide the mapping, not the
 * Kotlin names, so commodityname and commodityVariantname are filled from commodityName and
 * commodityVariantName.
 */
package com.sybelix.trading.datasource.network.models.bidDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Records(
    @Expose
    @SerializedName("uniqueId")
    val uniqueId: String?,
    @Expose
    @SerializedName("_id")
    val _id: String,
    @Expose
    @SerializedName("quantity")
    val quantity: Int,
    @Expose
    @SerializedName("priceperunit")
    val priceperunit: Double,
    @Expose
    @SerializedName("shipmentPlan")
    val shipmentPlan: List<ShipmentPlan>,
    @Expose
    @SerializedName("measurementunit")
    val measurementunit: String,
    @Expose
    @SerializedName("fromTradeLeadId")
    val fromTradeLeadId: String,
    @Expose
    @SerializedName("toTradeLeadId")
    val toTradeLeadId: String,
    @Expose
    @SerializedName("direction")
    val direction: String,
    @Expose
    @SerializedName("isDraft")
    val isDraft: Boolean,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("companyName")
    val companyName: String,
    @Expose
    @SerializedName("amountToPay")
    val amountToPay: Double,
    @Expose
    @SerializedName("commodityName")
    val commodityname: String,
    @Expose
    @SerializedName("commodityVariantName")
    val commodityVariantname: String,
    @Expose
    @SerializedName("city")
    val city: String,
    @Expose
    @SerializedName("totalPrice")
    val totalPrice: Double,
    @Expose
    @SerializedName("type")
    val type: String,
) {
    // One shipmentPlan entry: its shipment number, a duration with its unit in durationType, and
    // the quantity qty.
    @Keep
    data class ShipmentPlan(
        @Expose
        @SerializedName("shipmentNumber")
        val shipmentNumber: Int,
        @Expose
        @SerializedName("durationType")
        val durationType: String,
        @Expose
        @SerializedName("duration")
        val duration: Int,
        @Expose
        @SerializedName("qty")
        val qty: Int
    )
}
