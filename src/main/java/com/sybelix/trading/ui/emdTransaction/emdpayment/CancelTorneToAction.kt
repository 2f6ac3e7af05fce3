/*
 * Event asking the view model to cancel the trade with this id.
 */
package com.sybelix.trading.ui.emdTransaction.emdpayment

data class CancelTorneToAction(val tradeId: String) : EmdPaymentBase() {
    override fun toString(): String = "CancelTorneTo(tradeId=$tradeId)"
}
