/*
 * Declares an empty component interface with no members to implement.
 */
package com.sybelix.listing.ui.marketplace;

public interface MarketplaceFragmentComponent {
}
