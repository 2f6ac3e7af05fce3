/*
 * An empty abstract base with no members for subclasses.
 */
package com.sybelix.listing.ui.myRFQ.sentRFQ;

public abstract class SentRFQModelBase  {
}
