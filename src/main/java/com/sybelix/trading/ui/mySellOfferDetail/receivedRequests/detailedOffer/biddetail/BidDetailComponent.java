/*
 * Empty interface; BidDetailHiltFragment casts its generated component to this type.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.biddetail;

public interface BidDetailComponent {

}
