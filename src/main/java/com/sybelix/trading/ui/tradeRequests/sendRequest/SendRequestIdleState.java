/*
 * Stateless singleton subtype of SendRequestState.
 */
package com.sybelix.trading.ui.tradeRequests.sendRequest;

public final class SendRequestIdleState extends SendRequestState {
  /**
   * Use this shared instance rather than a new one, so states can be compared by identity.
   */
  public static final SendRequestIdleState INSTANCE = new SendRequestIdleState();
}
