/*
 * Interface with no methods, so implementing it requires nothing.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment;

public interface ReceivedRequestEmdPaymentEntryPoint {
}
