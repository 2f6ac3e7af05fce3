/*
 * Holds one trade request id as a BaseEmdRequiredState event.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired

data class CreateEMDTransaction(
    val tradeRequestId: String
) : BaseEmdRequiredState()
