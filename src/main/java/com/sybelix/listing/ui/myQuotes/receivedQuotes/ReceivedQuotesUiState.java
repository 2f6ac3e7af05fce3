/*
 * Abstract parent for received-quotes screen states such as the no-network state; no members.
 */
package com.sybelix.listing.ui.myQuotes.receivedQuotes;

public abstract class ReceivedQuotesUiState {
}
