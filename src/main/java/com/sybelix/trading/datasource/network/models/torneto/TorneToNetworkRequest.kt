/*
 * Forms the JSON request body for one commodity entry: its ids and names, quantity with
 * measurement unit and price per unit, nested QC parameters and two address objects, plus the
 * agreement flag and business id.
 */
package com.sybelix.trading.datasource.network.models.torneto

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both location and billingDetails use the BillingNetworkAddress type, and qcParams nests
 * QcNetworkParam items; by default Gson omits a null description, image or nearbyMarket rather
 * than writing JSON nulls. The trailing comma after businessId is legal Kotlin.
 */
@Keep
data class TorneToNetworkRequest(
    @SerializedName("commodityname")
    @Expose
    val commodityname: String,
    @SerializedName("commodityVariantname")
    @Expose
    val commodityVariantname: String,
    @SerializedName("commodityVariantId")
    @Expose
    val commodityVariantId: String,
    @SerializedName("commodityId")
    @Expose
    val commodityId: String,
    @SerializedName("description")
    @Expose
    val description: String?,
    @SerializedName("image")
    @Expose
    val image: String?,
    @SerializedName("measurementUnit")
    @Expose
    val measurementUnit: String,
    @SerializedName("totalQuantity")
    @Expose
    val totalQuantity: Int,
    @SerializedName("pricePerUnit")
    @Expose
    val pricePerUnit: Double,
    @SerializedName("location")
    @Expose
    val location: BillingNetworkAddress,
    @SerializedName("nearbyMarket")
    @Expose
    val nearbyMarket: String?,
    @SerializedName("qcParams")
    @Expose
    val qcParams: List<QcNetworkParam>,
    @SerializedName("billingDetails")
    @Expose
    val billingDetails: BillingNetworkAddress,
    @SerializedName("isAgreementAccepted")
    @Expose
    val isAgreementAccepted: Boolean,
    @SerializedName("businessId")
    @Expose
    val businessId: String,
)
