package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment

/**
 * Event for the make-payment screen of a received request; the view model reads none of its
 * fields, every event but [PayEmd] fetches the wallet details.
 */
open class ReceivedRequestMakePaymentStateEvent

/** The EMD paid into the platform's account, with its reference: the back office adds it to the EMD wallet once verified. */
class PayEmd(val amount: Double, val reference: String) : ReceivedRequestMakePaymentStateEvent()
