package com.sybelix.listing.ui.listingDetails;

/**
 * Empty interface the listing details activity base casts its generated component to.
 */
public interface ListingDetailsComponent {
}
