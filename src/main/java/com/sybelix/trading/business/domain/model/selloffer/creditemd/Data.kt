/*
 * Carries the record inside a credit EMD transaction reply. @Parcelize generates the Parcel code,
 * so every field, including the nullable strings, travels with the object between Android
 * components.
 */
package com.sybelix.trading.business.domain.model.selloffer.creditemd

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Data(
    val tradeLeadId: String,
    val tradeRequestId: String,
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
    val _id: String,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int
) : Parcelable
