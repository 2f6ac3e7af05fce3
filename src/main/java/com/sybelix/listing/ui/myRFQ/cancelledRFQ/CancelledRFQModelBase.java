/*
 * An empty abstract base; subclasses inherit no fields or methods.
 */
package com.sybelix.listing.ui.myRFQ.cancelledRFQ;

public abstract class CancelledRFQModelBase  {
}
