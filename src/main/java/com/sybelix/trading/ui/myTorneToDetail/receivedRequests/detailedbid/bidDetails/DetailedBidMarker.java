/*
 * Empty abstract class that declares no members and holds no state.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails;

public abstract class DetailedBidMarker {
}
