package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment;

/**
 * Component contract for ReceivedRequestEMDPayment; it declares no injection methods.
 */
public interface ReceivedRequestEMDPaymentEntryPoint {
}
