/*
 * Abstract root with no members, extended by the send-request state singletons.
 */
package com.sybelix.trading.ui.tradeRequests.sendRequest;

public abstract class SendRequestState {}
