package com.sybelix.listing.ui.listingDetails;

/**
 * Empty abstract base class that declares no members or behavior.
 */
public abstract class ListingDetailsStateBase {
}
