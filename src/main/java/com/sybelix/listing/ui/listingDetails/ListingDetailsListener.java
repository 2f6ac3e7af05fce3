package com.sybelix.listing.ui.listingDetails;

/**
 * Empty interface that declares no methods.
 */
public interface ListingDetailsListener {
}
