/*
 * Empty abstract base that ReceiveRequestPendingState extends.
 */
package com.sybelix.trading.ui.tradeRequests.receiveRequest;

public abstract class ReceiveRequestState {
}
