/*
 * Empty interface; ReceivedRequestsHiltFragment casts its generated component to this type.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests;

public interface ReceivedRequestsComponent {

}
