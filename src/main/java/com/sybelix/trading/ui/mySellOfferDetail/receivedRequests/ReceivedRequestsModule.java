/*
 * Empty abstract class that declares no members and cannot be instantiated.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests;

public abstract class ReceivedRequestsModule {
}
