/*
 * Declares a callback carrying a trade request id, status and message.
 */
package com.sybelix.trading.ui.tradeRequests.receiveRequest;

public interface ReceiveRequestCallback {

    void onRequestResponded(String tradeRequestId, String status, String message);
}
