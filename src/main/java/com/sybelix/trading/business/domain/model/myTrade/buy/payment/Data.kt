/*
 * Holds one payment transaction record for a trade execution, made Parcelable by @Parcelize so it
 * can be passed inside TradeStatusPaymentResponse.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Amount, wallet and invoice fields are nullable, so a reader must handle them missing, while
 * amountToPay is always a Double.
 */
@Parcelize
data class Data(
    val tradeExecutionId: String,
    val emdReferenceOrStockReceiptNumber: String,
    val toBankAccountId: String,
    val transactionAmount: String?,
    val toTradeLeadWallet: String?,
    val toBusinessWallet: String?,
    val businessId: String,
    val transactionStatus: String,
    val transactionType: String,
    val transactionObjective: String,
    val invoiceId: String?,
    val enableEntity: String,
    val paymentFrom: String,
    val amountToPay: Double,
    val createdBy: String,
    val _id: String,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int
): Parcelable
