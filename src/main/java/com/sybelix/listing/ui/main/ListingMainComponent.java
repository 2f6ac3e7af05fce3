/*
 * Declares an empty component interface with no methods to implement.
 */
package com.sybelix.listing.ui.main;

public interface ListingMainComponent {
}
