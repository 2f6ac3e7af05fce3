package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment

/**
 * Event for the make-payment screen of a received request; the view model reads none of its
 * fields, every event fetches the wallet details.
 */
open class ReceivedRequestMakePaymentStateEvent
