package com.sybelix.listing.ui.myQuotes.receivedQuotes;

/**
 * Stateless singleton; compare it by identity.
 */
public final class ReceivedQuotesLoadingState extends ReceivedQuotesUiState {
    public static final ReceivedQuotesLoadingState INSTANCE =
        new ReceivedQuotesLoadingState();
}
