/*
 * An empty abstract base; it gives subclasses no members.
 */
package com.sybelix.listing.ui.myRFQ.receivedRFQ;

public abstract class ReceivedRFQModelBase  {
}
