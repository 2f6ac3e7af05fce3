package com.sybelix.trading.datasource.network.models.myTrades.shipments

import androidx.annotation.Keep

@Keep
data class EwayBillUploadResponse(
    val message: String,
    val status: String,
    val statusCode: Int
) {
    /**
     * Nested shipment record whose underscore-prefixed names are kept as they stand; createdAt and
     * updatedAt are plain strings.
     */
    @Keep
    data class Data(
        val __v: Int,
        val _id: String,
        val createdAt: String,
        val eWayBill: EWayBill,
        val isActive: Boolean,
        val shipmentNumber: Int,
        val shipmentPlan: ShipmentPlan,
        val shipmentStatus: String,
        val tradeExecutionId: String,
        val unlockFlag: Boolean,
        val updatedAt: String
    ) {
        /**
         * isVerified is a String, not a Boolean, so checks must compare text.
         */
        @Keep
        data class EWayBill(
            val _id: String,
            val createdAt: String,
            val image: String,
            val isVerified: String,
            val updatedAt: String
        )
        /**
         * durationType gives the unit for duration.
         */
        @Keep
        data class ShipmentPlan(
            val duration: Int,
            val durationType: String,
            val qty: Int,
            val shipmentNumber: Int
        )
    }
}
