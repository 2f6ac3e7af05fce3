package com.sybelix.listing.ui.myRFQ.receivedRFQ;

/**
 * The Hilt component interface for the received RFQ screen.
 **/
public interface ReceivedRFQFragmentComponent {
}
