/*
 * An empty interface with no methods to implement.
 */
package com.sybelix.listing.ui.myRFQ.receivedRFQ;

public interface ReceivedRFQItemListener {
}
