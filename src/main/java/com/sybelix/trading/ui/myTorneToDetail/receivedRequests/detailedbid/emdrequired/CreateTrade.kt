/*
 * Holds one trade request id as a BaseEmdRequiredState subtype.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired

data class CreateTrade(
    val tradeRequestId: String
) : BaseEmdRequiredState()
