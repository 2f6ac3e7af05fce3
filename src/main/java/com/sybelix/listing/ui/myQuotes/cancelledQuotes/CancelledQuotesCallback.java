package com.sybelix.listing.ui.myQuotes.cancelledQuotes;

/**
 * Empty callback type.
 */
public interface CancelledQuotesCallback {
}
