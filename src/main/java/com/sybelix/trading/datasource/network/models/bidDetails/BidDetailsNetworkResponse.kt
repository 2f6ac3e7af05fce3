/*
 * Gson-mapped data classes describe the JSON envelope returned for a bid's details and the shape
 * of a single listed trade. The outer class carries status, message and statusCode beside the
 * payload, while the nested Data holds one trade record whose address, billing and quality-check
 * parts are further nested classes. Each JSON key is bound by SerializedName, so a Kotlin property
 * name can differ from its wire name, as with _id to id, __v to v and EMDAmount to eMDAmount.
 * Expose marks every field, so a Gson instance set to exclude unannotated fields still reads them
 * all.
 */
package com.sybelix.trading.datasource.network.models.bidDetails

import androidx.annotation.Keep
import com.sybelix.trading.datasource.network.models.torneToList.TorneToListNetworkData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the code shrinker from removing or renaming this class, so its property names survive
 * into release builds. The payload is typed as TorneToListNetworkData, not the nested Data, so bid
 * details share the buy bid list model.
 */
@Keep
data class BidDetailsNetworkResponse(
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int,
    @Expose
    @SerializedName("data")
    val `data`: TorneToListNetworkData,
) {
    /**
     * One trade record. Gson builds it by reflection without running the Kotlin constructor, so a
     * key missing from the JSON leaves even a non-null property holding null; uniqueId and
     * authorName are the only fields declared nullable. Int fields such as totalQuantity,
     * remainingQuantity, tradeCreditRemaining, emd and v make parsing fail on a fractional JSON
     * number like 12.5, whereas pricePerUnit, eMDAmount and totalPrice accept it. shipmentPlan has
     * no element type, so Gson turns each object element into a map and each number into a Double,
     * e.g. {"qty":5} becomes a map holding 5.0.
     */
    @Keep
    data class Data(
        @SerializedName("uniqueId")
        @Expose
        val uniqueId: String?,
        @SerializedName("_id")
        @Expose
        val id: String,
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
        @SerializedName("tradeType")
        @Expose
        val tradeType: String,
        @SerializedName("description")
        @Expose
        val description: String,
        @SerializedName("image")
        @Expose
        val image: List<String>,
        @SerializedName("qcParams")
        @Expose
        val qcParams: List<QcParam>,
        @SerializedName("billingDetails")
        @Expose
        val billingDetails: Location,
        @SerializedName("measurementUnit")
        @Expose
        val measurementUnit: String,
        @SerializedName("pricePerUnit")
        @Expose
        val pricePerUnit: Double,
        @SerializedName("totalQuantity")
        @Expose
        val totalQuantity: Int,
        @SerializedName("remainingQuantity")
        @Expose
        val remainingQuantity: Int,
        @SerializedName("tradeCreditRemaining")
        @Expose
        val tradeCreditRemaining: Int,
        @SerializedName("location")
        @Expose
        val location: Location,
        @SerializedName("nearbyMarket")
        @Expose
        val nearbyMarket: String,
        @SerializedName("shipmentPlan")
        @Expose
        val shipmentPlan: List<Any>,
        @SerializedName("isAgreementAccepted")
        @Expose
        val isAgreementAccepted: Boolean,
        @SerializedName("businessId")
        @Expose
        val businessId: String,
        @SerializedName("isDraft")
        @Expose
        val isDraft: Boolean,
        @SerializedName("isActive")
        @Expose
        val isActive: Boolean,
        @SerializedName("isDeleted")
        @Expose
        val isDeleted: Boolean,
        @SerializedName("EMDAmount")
        @Expose
        val eMDAmount: Double,
        @SerializedName("createdBy")
        @Expose
        val createdBy: String,
        @SerializedName("companyName")
        @Expose
        val companyName: String,
        @SerializedName("emd")
        @Expose
        val emd: Int,
        @SerializedName("emdUnit")
        @Expose
        val emdUnit: String,
        @SerializedName("createdAt")
        @Expose
        val createdAt: String,
        @SerializedName("updatedAt")
        @Expose
        val updatedAt: String,
        @SerializedName("__v")
        @Expose
        val v: Int,
        @SerializedName("authorName")
        @Expose
        val authorName: String?,
        @SerializedName("totalPrice")
        @Expose
        val totalPrice: Double
    ) {
        // Billing party for a trade, pairing a name and a GST value with a nested address; gst is
        // read as text, so its exact characters are kept as the server sends them.
        @Keep
        data class BillingDetails(
            @SerializedName("name")
            @Expose
            val name: String,
            @SerializedName("gst")
            @Expose
            val gst: String,
            @SerializedName("billingAddress")
            @Expose
            val billingAddress: BillingAddress
        ) {
            /**
             * Address inside BillingDetails, with the same keys as Location; pincode is an Int, so
             * the JSON value must be a whole number, though Gson also accepts a quoted numeric
             * string such as "560001".
             */
            @Keep
            data class BillingAddress(
                @SerializedName("addressLine1")
                @Expose
                val addressLine1: String,
                @SerializedName("addressLine2")
                @Expose
                val addressLine2: String,
                @SerializedName("area")
                @Expose
                val area: String,
                @SerializedName("city")
                @Expose
                val city: String,
                @SerializedName("state")
                @Expose
                val state: String,
                @SerializedName("pincode")
                @Expose
                val pincode: Int,
                @SerializedName("landmark")
                @Expose
                val landmark: String
            )
        }

        // Address shape used by both location and billingDetails in Data, so both JSON objects are
        // read with these same seven keys; a key absent from either object comes through as null
        // despite the non-null types.
        @Keep
        data class Location(
            @SerializedName("addressLine1")
            @Expose
            val addressLine1: String,
            @SerializedName("addressLine2")
            @Expose
            val addressLine2: String,
            @SerializedName("area")
            @Expose
            val area: String,
            @SerializedName("city")
            @Expose
            val city: String,
            @SerializedName("state")
            @Expose
            val state: String,
            @SerializedName("pincode")
            @Expose
            val pincode: Int,
            @SerializedName("landmark")
            @Expose
            val landmark: String
        )

        // One quality-check parameter of the trade. baseValue and rejectionValue are strings, and
        // Gson's string adapter also accepts a JSON number in those places, turning 12.5 into the
        // text "12.5", so code that compares values must parse them first.
        @Keep
        data class QcParam(
            @SerializedName("name")
            @Expose
            val name: String,
            @SerializedName("baseValue")
            @Expose
            val baseValue: String,
            @SerializedName("rejectionValue")
            @Expose
            val rejectionValue: String,
            @SerializedName("qcParamType")
            @Expose
            val qcParamType: String,
            @SerializedName("masterId")
            @Expose
            val masterId: String
        )
    }
}
