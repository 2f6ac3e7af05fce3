package com.sybelix.trading.ui.myTorneToDetail.receivedRequests

import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems

/**
 * State of the received-requests list of a buy bid: loading, failed with the kind of failure, or
 * loaded with a message that tells the screen whether to show the list or the empty view.
 */
sealed class TradeRequestViewState {
    object Loading : TradeRequestViewState()
    data class Failed(val exceptionItem: ExceptionItems) : TradeRequestViewState()
    data class Success<T>(val data: T? = null, val msg: String = "") : TradeRequestViewState()
}
