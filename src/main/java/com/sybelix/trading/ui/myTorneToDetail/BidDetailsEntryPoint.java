/*
 * Empty interface that Hilt_BidDetailsActivity casts its component to once.
 */
package com.sybelix.trading.ui.myTorneToDetail;

public interface BidDetailsEntryPoint {
}
