/*
 * Declares no methods; Hilt_ReceivedRequestBidEmd casts its generated component to this type.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired;

public interface ReceivedRequestBidEmdEntryPoint {
}
