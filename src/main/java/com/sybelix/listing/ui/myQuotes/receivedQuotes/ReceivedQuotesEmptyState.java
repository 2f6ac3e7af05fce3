package com.sybelix.listing.ui.myQuotes.receivedQuotes;

/**
 * Stateless singleton; compare it by identity.
 */
public final class ReceivedQuotesEmptyState extends ReceivedQuotesUiState {
    public static final ReceivedQuotesEmptyState INSTANCE =
        new ReceivedQuotesEmptyState();
}
