package com.sybelix.listing.ui.myRFQ.sentRFQ;

/**
 * The Hilt component interface for the sent RFQ screen.
 **/
public interface SentRFQFragmentComponent {
}
