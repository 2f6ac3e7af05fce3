package com.sybelix.listing.ui.listingDetails;

/**
 * Singleton for sorting by rating.
 */
public final class ListingSortOptionRating extends ListingSortOption {
    public static final ListingSortOptionRating INSTANCE = new ListingSortOptionRating();
}
