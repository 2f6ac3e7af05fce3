/*
 * Abstract parent for sent-quotes screen states; it has no members.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes;

public abstract class SentQuotesUiState {
}
