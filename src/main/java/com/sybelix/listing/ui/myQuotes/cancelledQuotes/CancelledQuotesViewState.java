/*
 * Abstract base that CancelledQuotesEmpty and NoNetworkViewVisibility extend.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes;

public abstract class CancelledQuotesViewState {
}
