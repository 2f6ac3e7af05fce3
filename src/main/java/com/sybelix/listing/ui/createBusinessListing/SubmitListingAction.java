package com.sybelix.listing.ui.createBusinessListing;

/**
 * Stateless singleton; compare by identity or type, never construct new instances.
 */
public final class SubmitListingAction extends ListingAction {

    public static final SubmitListingAction INSTANCE = new SubmitListingAction();
}
