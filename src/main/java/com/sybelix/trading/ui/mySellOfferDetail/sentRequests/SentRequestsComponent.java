/*
 * Declares nothing; HiltSentRequestsFragment casts its fragment component to this type.
 */
package com.sybelix.trading.ui.mySellOfferDetail.sentRequests;

public interface SentRequestsComponent {

}
