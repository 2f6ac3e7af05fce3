package com.sybelix.trading.ui.emdTransaction.emdpayment

/**
 * Events the EMD payment screen sends: pay later on a bid and submit a payment reference.
 */
sealed class EmdPaymentEvent : EmdPaymentBase() {
    data class TorneTo(val tradeLeadId: String, val isDraft: Boolean) : EmdPaymentEvent()
    data class SubmitPayment(val tradeLeadId: String, val paymentReference: String) : EmdPaymentEvent()
}

/**
 * Result of a submitted EMD payment, read by its status.
 */
data class EmdPaymentResult(val data: Status?) {
    data class Status(val status: String?)
}
