/*
 * Describes the JSON body of a trade's shipment listing for Gson to fill: an envelope with
 * message, status and statusCode wraps one Data object for a trade, whose shipments list holds
 * Shipment entries, each nesting an e-way bill, an optional invoice and an expected delivery.
 * @SerializedName ties each property to its JSON key, so a Kotlin property can be renamed without
 * changing the wire format. @Expose matters only when the Gson instance is built to skip
 * unannotated fields, and every property here carries it, so all of them are still read and
 * written.
 */
package com.sybelix.trading.datasource.network.models.myTrades.shipments

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ShipmentListNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: Data,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int,
) {
    /**
     * The data key holds a single object, not an array; the list sits one level down in shipments.
     * The upper-case JSON key "EMD" maps to eMD, and fullPaymentDate is the only nullable property
     * at this level, so callers must handle a null there.
     */
    @Keep
    data class Data(
        @Expose
        @SerializedName("buyerName")
        val buyerName: String,
        @Expose
        @SerializedName("commodityLocation")
        val commodityLocation: String,
        @Expose
        @SerializedName("commodityName")
        val commodityName: String,
        @Expose
        @SerializedName("commodityPrice")
        val commodityPrice: Int,
        @Expose
        @SerializedName("createdAt")
        val createdAt: String,
        @Expose
        @SerializedName("EMD")
        val eMD: Int,
        @Expose
        @SerializedName("fullPaymentDate")
        val fullPaymentDate: String?,
        @Expose
        @SerializedName("paymentExpectedDate")
        val paymentExpectedDate: String,
        @Expose
        @SerializedName("paymentStatus")
        val paymentStatus: String,
        @Expose
        @SerializedName("pricePerUnit")
        val pricePerUnit: Int,
        @Expose
        @SerializedName("sellerName")
        val sellerName: String,
        @Expose
        @SerializedName("shipments")
        val shipments: List<Shipment>,
        @Expose
        @SerializedName("shippingAddress")
        val shippingAddress: String,
        @Expose
        @SerializedName("tradeId")
        val tradeId: String,
        @Expose
        @SerializedName("tradeQuantity")
        val tradeQuantity: Int,
        @Expose
        @SerializedName("tradeQuantityUnit")
        val tradeQuantityUnit: String,
        @Expose
        @SerializedName("uniqueId")
        val uniqueId: String,
        @Expose
        @SerializedName("variantName")
        val variantName: String,
    ) {
        // invoice is nullable while eWayBill and expectedDelivery are not, so code reading a
        // shipment has to handle one with no invoice object.
        @Keep
        data class Shipment(
            @Expose
            @SerializedName("eWayBill")
            val eWayBill: EWayBill,
            @Expose
            @SerializedName("invoice")
            val invoice: Invoice?,
            @Expose
            @SerializedName("expectedDelivery")
            val expectedDelivery: ExpectedDelivery,
            @Expose
            @SerializedName("quantity")
            val quantity: Int,
            @Expose
            @SerializedName("shipmentId")
            val shipmentId: String,
            @Expose
            @SerializedName("shipmentNumber")
            val shipmentNumber: Int,
            @Expose
            @SerializedName("shipmentStatus")
            val shipmentStatus: String,
            @Expose
            @SerializedName("unit")
            val unit: String,
            @Expose
            @SerializedName("unlockFlag")
            val unlockFlag: Boolean,
        ) {
            /**
             * isVerified arrives as a String rather than a Boolean, so checks on it compare text.
             */
            @Keep
            data class EWayBill(
                @Expose
                @SerializedName("image")
                val image: String,
                @Expose
                @SerializedName("isVerified")
                val isVerified: String,
            )

            /**
             * Only status may be null here; expectedDeliveryInfo is declared non-null.
             */
            @Keep
            data class ExpectedDelivery(
                @Expose
                @SerializedName("expectedDeliveryInfo")
                val expectedDeliveryInfo: String,
                @Expose
                @SerializedName("status")
                val status: String?,
            )

            /**
             * Has the same two string properties as EWayBill but stays a separate type, so the two
             * documents can be told apart.
             */
            @Keep
            data class Invoice(
                @Expose
                @SerializedName("image")
                val image: String,
                @Expose
                @SerializedName("isVerified")
                val isVerified: String,
            )
        }
    }
}
