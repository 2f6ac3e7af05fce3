/*
 * Immutable models for a network reply about one trade: its parties, commodity and prices, plus
 * the shipments under it. The reply wraps one Data object, whose shipments list holds each
 * Shipment with its e-way bill, delivery estimate and optional invoice.
 */
package com.sybelix.trading.datasource.network.models.myTrades.shipments

import androidx.annotation.Keep

@Keep
data class ShipmentListResponse(
    val data: Data,
    val message: String,
    val status: String,
    val statusCode: Int
) {
    @Keep
    data class Data(
        val buyerName: String,
        val commodityLocation: String,
        val commodityName: String,
        val commodityPrice: Int,
        val createdAt: String,
        val paymentExpectedDate: String,
        val pricePerUnit: Int,
        val sellerName: String,
        val shipments: List<Shipment>
    ) {
        @Keep
        data class Shipment(
            val eWayBill: EWayBill,
            val expectedDelivery: ExpectedDelivery,
            val invoice: Invoice?,
            val quantity: Int,
            val shipmentId: String,
            val shipmentNumber: Int,
            val shipmentStatus: String,
            val unit: String,
            val unlockFlag: Boolean
        ) {
            @Keep
            data class EWayBill(
                val image: String,
                val isVerified: String
            )
            @Keep
            data class ExpectedDelivery(
                val expectedDeliveryInfo: String,
                val status: String?
            )
            /**
             * A Shipment may have no Invoice at all, and both fields here may also be null, so
             * check each before use.
             */
            @Keep
            data class Invoice(
                val image: String?,
                val isVerified: String?
            )
        }
    }
}
