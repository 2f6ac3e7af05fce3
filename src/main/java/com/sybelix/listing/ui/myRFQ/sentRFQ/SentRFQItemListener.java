/*
 * An empty interface; implementers provide no methods.
 */
package com.sybelix.listing.ui.myRFQ.sentRFQ;

public interface SentRFQItemListener {
}
