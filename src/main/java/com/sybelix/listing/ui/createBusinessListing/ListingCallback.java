/*
 * Marker interface with no methods, so implementers must supply nothing.
 */
package com.sybelix.listing.ui.createBusinessListing;

public interface ListingCallback {}
