/*
 * Empty interface that CancelledQuotesFragmentBase casts its component to.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes;

public interface CancelledQuotesEntryPoint {
}
