package com.sybelix.trading.datasource.network.models.bidDetails

import androidx.annotation.Keep
import com.sybelix.trading.datasource.network.models.torneToList.TorneToListNetworkData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Keep stops the code shrinker from removing or renaming this class, so its property names survive
 * into release builds. The payload is typed as TorneToListNetworkData, not the nested Data, so bid
 * details share the buy bid list model.
 */
@Keep
data class BidDetailsNetworkResponse(
    @a
    @c("status")
    val status: String,
    @a
    @c("message")
    val message: String,
    @a
    @c("statusCode")
    val statusCode: Int,
    @a
    @c("data")
    val `data`: TorneToListNetworkData,
) {
    /**
     * Only uniqueId and authorName are nullable, so callers must handle null for these two. Every
     * other property is declared non-null.
     */
    @Keep
    data class Data(
        @c("uniqueId")
        @a
        val uniqueId: String?,
        @c("_id")
        @a
        val id: String,
        @c("commodityname")
        @a
        val commodityname: String,
        @c("commodityVariantname")
        @a
        val commodityVariantname: String,
        @c("commodityVariantId")
        @a
        val commodityVariantId: String,
        @c("commodityId")
        @a
        val commodityId: String,
        @c("tradeType")
        @a
        val tradeType: String,
        @c("description")
        @a
        val description: String,
        @c("image")
        @a
        val image: List<String>,
        @c("qcParams")
        @a
        val qcParams: List<QcParam>,
        @c("billingDetails")
        @a
        val billingDetails: Location,
        @c("measurementUnit")
        @a
        val measurementUnit: String,
        @c("pricePerUnit")
        @a
        val pricePerUnit: Double,
        @c("totalQuantity")
        @a
        val totalQuantity: Int,
        @c("remainingQuantity")
        @a
        val remainingQuantity: Int,
        @c("tradeCreditRemaining")
        @a
        val tradeCreditRemaining: Int,
        @c("location")
        @a
        val location: Location,
        @c("nearbyMarket")
        @a
        val nearbyMarket: String,
        @c("shipmentPlan")
        @a
        val shipmentPlan: List<Any>,
        @c("isAgreementAccepted")
        @a
        val isAgreementAccepted: Boolean,
        @c("businessId")
        @a
        val businessId: String,
        @c("isDraft")
        @a
        val isDraft: Boolean,
        @c("isActive")
        @a
        val isActive: Boolean,
        @c("isDeleted")
        @a
        val isDeleted: Boolean,
        @c("EMDAmount")
        @a
        val eMDAmount: Double,
        @c("createdBy")
        @a
        val createdBy: String,
        @c("companyName")
        @a
        val companyName: String,
        @c("emd")
        @a
        val emd: Int,
        @c("emdUnit")
        @a
        val emdUnit: String,
        @c("createdAt")
        @a
        val createdAt: String,
        @c("updatedAt")
        @a
        val updatedAt: String,
        @c("__v")
        @a
        val v: Int,
        @c("authorName")
        @a
        val authorName: String?,
        @c("totalPrice")
        @a
        val totalPrice: Double
    ) {
        // BillingAddress has the same fields as Location but is kept as a separate type. Changing
        // one does not change the other.
        @Keep
        data class BillingDetails(
            @c("name")
            @a
            val name: String,
            @c("gst")
            @a
            val gst: String,
            @c("billingAddress")
            @a
            val billingAddress: BillingAddress
        ) {
            @Keep
            data class BillingAddress(
                @c("addressLine1")
                @a
                val addressLine1: String,
                @c("addressLine2")
                @a
                val addressLine2: String,
                @c("area")
                @a
                val area: String,
                @c("city")
                @a
                val city: String,
                @c("state")
                @a
                val state: String,
                @c("pincode")
                @a
                val pincode: Int,
                @c("landmark")
                @a
                val landmark: String
            )
        }

        // This type is reused for both billingDetails and location in Data, so any change to it
        // affects both fields.
        @Keep
        data class Location(
            @c("addressLine1")
            @a
            val addressLine1: String,
            @c("addressLine2")
            @a
            val addressLine2: String,
            @c("area")
            @a
            val area: String,
            @c("city")
            @a
            val city: String,
            @c("state")
            @a
            val state: String,
            @c("pincode")
            @a
            val pincode: Int,
            @c("landmark")
            @a
            val landmark: String
        )

        // All QC values, including baseValue and rejectionValue, arrive as strings. Any numeric
        // comparison needs an explicit conversion first.
        @Keep
        data class QcParam(
            @c("name")
            @a
            val name: String,
            @c("baseValue")
            @a
            val baseValue: String,
            @c("rejectionValue")
            @a
            val rejectionValue: String,
            @c("qcParamType")
            @a
            val qcParamType: String,
            @c("masterId")
            @a
            val masterId: String
        )
    }
}
