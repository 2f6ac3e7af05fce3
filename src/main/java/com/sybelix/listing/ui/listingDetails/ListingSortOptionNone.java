package com.sybelix.listing.ui.listingDetails;

/**
 * Sort option exposing a single shared instance through INSTANCE.
 */
public final class ListingSortOptionNone extends ListingSortOption {
    public static final ListingSortOptionNone INSTANCE = new ListingSortOptionNone();
}
