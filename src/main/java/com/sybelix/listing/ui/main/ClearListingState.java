package com.sybelix.listing.ui.main;

/**
 * Singleton state with no fields; compare by identity with INSTANCE.
 */
public final class ClearListingState extends ListingState {
    public static final ClearListingState INSTANCE = new ClearListingState();
}
