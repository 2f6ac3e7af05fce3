package com.sybelix.listing.ui.myQuotes.sentQuotes;

/**
 * Stateless singleton.
 */
public final class SentQuotesLoadingState extends SentQuotesUiState {
    public static final SentQuotesLoadingState INSTANCE =
        new SentQuotesLoadingState();
}
