package com.sybelix.listing.ui.createBusinessListing;

/**
 * Stateless singleton; use INSTANCE rather than new instances.
 */
public final class CancelListingAction extends ListingAction {

    public static final CancelListingAction INSTANCE = new CancelListingAction();
}
