/*
 * Holds one record decoded from a server JSON response by Gson. Each property is bound to its JSON
 * key through SerializedName, so Kotlin names can differ from keys, as with eMDAmount for
 * "EMDAmount". Expose marks every field for Gson setups that include only exposed fields. Nested
 * objects are decoded into QCParam, ShipmentNetworkTorneToPlan and Location, and Location serves
 * both billingDetails and location.
 */
package com.sybelix.trading.datasource.network.models.torneToList

import androidx.annotation.Keep
import com.sybelix.trading.datasource.network.models.allTorneToList.QCParam
import com.sybelix.trading.datasource.network.models.allTorneToList.ShipmentNetworkTorneToPlan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops R8 or ProGuard from removing or renaming this class and its fields, which Gson
 * reaches by reflection. Gson does not enforce Kotlin nullability, so a key missing from the JSON,
 * or a JSON null, can leave a non-null property such as _id or image null at runtime. Only
 * uniqueId, emdUnit and authorName are declared nullable. Int properties like totalQuantity need
 * whole JSON numbers: a value such as 2.5 makes Gson fail instead of rounding.
 */
@Keep
data class TorneToListNetworkData(
    @Expose
    @SerializedName("uniqueId")
    val uniqueId: String?,
    @Expose
    @SerializedName("_id")
    val _id: String,
    @Expose
    @SerializedName("commodityname")
    val commodityname: String,
    @Expose
    @SerializedName("commodityVariantname")
    val commodityVariantname: String,
    @Expose
    @SerializedName("commodityVariantId")
    val commodityVariantId: String,
    @Expose
    @SerializedName("commodityId")
    val commodityId: String,
    @Expose
    @SerializedName("tradeType")
    val tradeType: String,
    @Expose
    @SerializedName("description")
    val description: String,
    @Expose
    @SerializedName("image")
    val image: List<String>,
    @Expose
    @SerializedName("qcParams")
    val qcParams: List<QCParam>,
    @Expose
    @SerializedName("billingDetails")
    val billingDetails: Location,
    @Expose
    @SerializedName("measurementUnit")
    val measurementUnit: String,
    @Expose
    @SerializedName("pricePerUnit")
    val pricePerUnit: Double,
    @Expose
    @SerializedName("totalQuantity")
    val totalQuantity: Int,
    @Expose
    @SerializedName("remainingQuantity")
    val remainingQuantity: Int,
    @Expose
    @SerializedName("tradeCreditRemaining")
    val tradeCreditRemaining: Int,
    @Expose
    @SerializedName("location")
    val location: Location,
    @Expose
    @SerializedName("nearbyMarket")
    val nearbyMarket: String,
    @Expose
    @SerializedName("shipmentPlan")
    val shipmentPlan: List<ShipmentNetworkTorneToPlan>,
    @Expose
    @SerializedName("isAgreementAccepted")
    val isAgreementAccepted: Boolean,
    @Expose
    @SerializedName("businessId")
    val businessId: String,
    @Expose
    @SerializedName("isDraft")
    val isDraft: Boolean,
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean,
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @Expose
    @SerializedName("EMDAmount")
    val eMDAmount: Double,
    @Expose
    @SerializedName("createdBy")
    val createdBy: String,
    @Expose
    @SerializedName("companyName")
    val companyName: String,
    @Expose
    @SerializedName("emd")
    val emd: Int,
    @Expose
    @SerializedName("emdUnit")
    val emdUnit: String?,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("authorName")
    val authorName: String?,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val __v: Int,
    @Expose
    @SerializedName("totalPrice")
    val totalPrice: Double
)
