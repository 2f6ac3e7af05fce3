/*
 * Describes the JSON reply returned after an invoice upload for a shipment, so that Gson can turn
 * it into nested Kotlin objects. The outer type carries the status fields and one Data record, and
 * Data nests an EWayBill and a ShipmentPlan. Each property takes its JSON key from
 * @SerializedName, so keys like _id and __v land in id and v.
 */
package com.sybelix.trading.datasource.network.models.myTrades.shipments

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class InvoiceUploadNetworkResponse(
    @Expose
    @SerializedName("data")
    val `data`: Data,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
) {
    /**
     * shipmentNumber appears both here and in ShipmentPlan, and nothing in this code checks that
     * the two match.
     */
    @Keep
    data class Data(
        @Expose
        @SerializedName("createdAt")
        val createdAt: String,
        @Expose
        @SerializedName("eWayBill")
        val eWayBill: EWayBill,
        @Expose
        @SerializedName("_id")
        val id: String,
        @Expose
        @SerializedName("isActive")
        val isActive: Boolean,
        @Expose
        @SerializedName("shipmentNumber")
        val shipmentNumber: Int,
        @Expose
        @SerializedName("shipmentPlan")
        val shipmentPlan: ShipmentPlan,
        @Expose
        @SerializedName("shipmentStatus")
        val shipmentStatus: String,
        @Expose
        @SerializedName("tradeExecutionId")
        val tradeExecutionId: String,
        @Expose
        @SerializedName("unlockFlag")
        val unlockFlag: Boolean,
        @Expose
        @SerializedName("updatedAt")
        val updatedAt: String,
        @Expose
        @SerializedName("__v")
        val v: Int
    ) {
        /**
         * isVerified is held as a String, not a Boolean, so callers must compare it as text.
         */
        @Keep
        data class EWayBill(
            @Expose
            @SerializedName("createdAt")
            val createdAt: String,
            @Expose
            @SerializedName("_id")
            val id: String,
            @Expose
            @SerializedName("image")
            val image: String,
            @Expose
            @SerializedName("isVerified")
            val isVerified: String,
            @Expose
            @SerializedName("updatedAt")
            val updatedAt: String
        )

        /**
         * duration is a bare count whose unit comes from the durationType text, so the two must be
         * read together.
         */
        @Keep
        data class ShipmentPlan(
            @Expose
            @SerializedName("duration")
            val duration: Int,
            @Expose
            @SerializedName("durationType")
            val durationType: String,
            @Expose
            @SerializedName("qty")
            val qty: Int,
            @Expose
            @SerializedName("shipmentNumber")
            val shipmentNumber: Int
        )
    }
}
