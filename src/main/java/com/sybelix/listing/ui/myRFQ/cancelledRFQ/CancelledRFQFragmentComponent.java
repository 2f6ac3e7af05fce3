package com.sybelix.listing.ui.myRFQ.cancelledRFQ;

/**
 * The Hilt component interface for the cancelled RFQ screen.
 **/
public interface CancelledRFQFragmentComponent {
}
