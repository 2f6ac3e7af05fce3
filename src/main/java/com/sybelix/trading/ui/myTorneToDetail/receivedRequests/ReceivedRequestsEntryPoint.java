/*
 * Empty interface that HiltReceivedRequestsFragment casts its component to when attached.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests;

public interface ReceivedRequestsEntryPoint {
}
