/*
 * EmdPaymentBase event holding a trade lead id, with a shorter toString label than its class name.
 */
package com.sybelix.trading.ui.emdTransaction.emdpayment

data class GetTorneToDetailsAction (
    val tradeLeadId : String
)  : EmdPaymentBase() {
    override fun toString(): String = "GetTorneToDetails(tradeLeadId=$tradeLeadId)"
}
