/*
 * Empty interface that the bid details fragment base casts its component to.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.biddetails;

public interface BidDetailsEntryPoint {
}
