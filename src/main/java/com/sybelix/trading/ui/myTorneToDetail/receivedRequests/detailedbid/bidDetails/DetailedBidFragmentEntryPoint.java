/*
 * Empty interface that HiltDetailedBidFragment casts its component to when attached.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails;

public interface DetailedBidFragmentEntryPoint {
}
