/*
 * Empty interface that HiltBidDetailsFragment casts its component to when attached.
 */
package com.sybelix.trading.ui.myTorneToDetail.bidDetails;

public interface BidDetailsFragmentEntryPoint {
}
