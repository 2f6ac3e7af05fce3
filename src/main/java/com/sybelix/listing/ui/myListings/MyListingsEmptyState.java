package com.sybelix.listing.ui.myListings;

/**
 * Stateless empty state; share the single instance.
 */
public final class MyListingsEmptyState extends MyListingsUiState {

    public static final MyListingsEmptyState INSTANCE = new MyListingsEmptyState();
}
