/*
 * Singleton CancelledQuotesViewState with no fields; equals is identity.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes;

public final class CancelledQuotesEmpty extends CancelledQuotesViewState {


    public static final CancelledQuotesEmpty INSTANCE = new CancelledQuotesEmpty();
}
