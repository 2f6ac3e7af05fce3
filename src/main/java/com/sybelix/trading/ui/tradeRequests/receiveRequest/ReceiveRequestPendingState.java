/*
 * Exposes a shared INSTANCE of the pending ReceiveRequestState subclass, created at class
 * initialization.
 */
package com.sybelix.trading.ui.tradeRequests.receiveRequest;

public final class ReceiveRequestPendingState extends ReceiveRequestState {
   public static final ReceiveRequestPendingState INSTANCE;

   static {
      INSTANCE = new ReceiveRequestPendingState();
   }
}
