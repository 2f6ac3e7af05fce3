package com.sybelix.listing.ui.listingDetails;

/**
 * Empty abstract base class for the sort option singletons.
 */
public abstract class ListingSortOption {
}
