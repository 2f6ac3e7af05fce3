package com.sybelix.listing.ui.createBusinessListing;

/**
 * Stateless singleton; use INSTANCE rather than new instances.
 */
public final class SaveDraftAction extends ListingAction {

    public static final SaveDraftAction INSTANCE = new SaveDraftAction();
}
