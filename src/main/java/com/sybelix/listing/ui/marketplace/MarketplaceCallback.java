/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package com.sybelix.listing.ui.marketplace;

public interface MarketplaceCallback {

}
