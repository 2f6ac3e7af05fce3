/*
 * Callback interface for the sent-quotes screen; it declares no methods.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes;

public interface SentQuotesCallbacks {
}
