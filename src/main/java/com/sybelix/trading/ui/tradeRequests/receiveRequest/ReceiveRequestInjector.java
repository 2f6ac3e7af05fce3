/*
 * Empty interface that the fragment's generated component is cast to during attach.
 */
package com.sybelix.trading.ui.tradeRequests.receiveRequest;

public interface ReceiveRequestInjector {
}
