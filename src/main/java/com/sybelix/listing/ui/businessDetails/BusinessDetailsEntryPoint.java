/*
 * Empty interface; Hilt_ListingBusinessDetailsActivity casts its generated component to this type.
 */
package com.sybelix.listing.ui.businessDetails;

public interface BusinessDetailsEntryPoint {
}
