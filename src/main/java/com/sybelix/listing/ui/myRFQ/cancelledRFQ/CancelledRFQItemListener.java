/*
 * An empty interface: implementers need to provide no methods.
 */
package com.sybelix.listing.ui.myRFQ.cancelledRFQ;

public interface CancelledRFQItemListener {
}
