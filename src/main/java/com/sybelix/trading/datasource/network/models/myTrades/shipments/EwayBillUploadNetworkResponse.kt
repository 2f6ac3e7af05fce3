/*
 * Models the JSON response to an e-way bill upload as nested immutable Kotlin data classes that
 * Gson fills by reflection. The outer envelope carries the message and status fields and one Data
 * record for a shipment. Data in turn nests the uploaded bill record and the shipment plan. @Keep
 * on every class stops R8 or ProGuard from renaming or removing it, which matters because
 * reflection-based mapping looks classes and fields up by name at runtime.
 */
package com.sybelix.trading.datasource.network.models.myTrades.shipments

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class EwayBillUploadNetworkResponse(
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
    val statusCode: Int,
) {
    /**
     * Keys with leading underscores map to plain names, so "_id" fills id and "__v" fills v.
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
         * isVerified is declared as String, so Gson keeps the value as text; a JSON true arrives
         * as the string "true".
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
         * duration is a bare number whose unit is given by durationType. This shipmentNumber is
         * read separately from the one in Data.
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
