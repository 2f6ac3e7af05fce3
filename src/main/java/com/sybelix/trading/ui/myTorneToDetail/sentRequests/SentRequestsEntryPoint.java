/*
 * Declares no methods; Hilt_SentRequestsFragment casts its generated component to this type.
 */
package com.sybelix.trading.ui.myTorneToDetail.sentRequests;

public interface SentRequestsEntryPoint {
}
