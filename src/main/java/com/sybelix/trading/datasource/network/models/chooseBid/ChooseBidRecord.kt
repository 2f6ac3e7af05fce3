/*
 * Describes one bid listing as a JSON record that Gson reads and writes. Each property carries its
 * exact JSON key through @SerializedName and is marked @Expose, so it takes part in serialization
 * even when Gson is set to skip fields without that annotation. The @field: target puts both
 * annotations on the backing field, which is where Gson's reflection looks. The location and
 * billing details are typed as BillingNetworkAddress and the quality-check entries as
 * QcNetworkParam, so Gson maps those sub-objects too. No logic runs here; the class only holds the
 * decoded values.
 */
package com.sybelix.trading.datasource.network.models.chooseBid

import androidx.annotation.Keep
import com.sybelix.trading.datasource.network.models.torneto.BillingNetworkAddress
import com.sybelix.trading.datasource.network.models.torneto.QcNetworkParam
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ChooseBidRecord(

    @field:Expose
    @field:SerializedName("uniqueId")
    val uniqueId: String?,

    @field:Expose
    @field:SerializedName("commodityname")
    val commodityname: String,

    @field:Expose
    @field:SerializedName("commodityVariantname")
    val commodityVariantname: String,

    @field:Expose
    @field:SerializedName("commodityVariantId")
    val commodityVariantId: String,

    @field:Expose
    @field:SerializedName("commodityId")
    val commodityId: String,

    @field:Expose
    @field:SerializedName("description")
    val description: String?,

    @field:Expose
    @field:SerializedName("image")
    val image: List<String>?,

    @field:Expose
    @field:SerializedName("evidenceOfGood")
    val evidenceOfGood: List<String>?,

    @field:Expose
    @field:SerializedName("measurementUnit")
    val measurementUnit: String,

    @field:Expose
    @field:SerializedName("totalQuantity")
    val totalQuantity: Int,

    @field:Expose
    @field:SerializedName("pricePerUnit")
    val pricePerUnit: Double,

    @field:Expose
    @field:SerializedName("location")
    val location: BillingNetworkAddress,

    @field:Expose
    @field:SerializedName("nearbyMarket")
    val nearbyMarket: String?,

    @field:Expose
    @field:SerializedName("qcParams")
    val qcParams: List<QcNetworkParam>,

    @field:Expose
    @field:SerializedName("billingDetails")
    val billingDetails: BillingNetworkAddress,

    @field:Expose
    @field:SerializedName("isAgreementAccepted")
    val isAgreementAccepted: Boolean,

    @field:Expose
    @field:SerializedName("remainingQuantity")
    val remainingQuantity: Int,

    @field:Expose
    @field:SerializedName("businessId")
    val businessId: String,

    @field:Expose
    @field:SerializedName("isDraft")
    val isDraft: Boolean,

    @field:Expose
    @field:SerializedName("isActive")
    val isActive: Boolean,

    @field:Expose
    @field:SerializedName("__v")
    val __v: Int,

    @field:Expose
    @field:SerializedName("_id")
    val _id: String,

    @field:Expose
    @field:SerializedName("tradeType")
    val tradeType: String,

    @field:Expose
    @field:SerializedName("createdAt")
    val createdAt: String,

    @field:Expose
    @field:SerializedName("updatedAt")
    val updatedAt: String,

    @field:Expose
    @field:SerializedName("createdBy")
    val createdBy: String,

    @field:Expose
    @field:SerializedName("companyName")
    val companyName: String,

    @field:Expose
    @field:SerializedName("isDeleted")
    val isDeleted: Boolean,

    @field:Expose
    @field:SerializedName("totalPrice")
    val totalPrice: Double
)
