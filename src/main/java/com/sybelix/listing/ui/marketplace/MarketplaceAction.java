/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.sybelix.listing.ui.marketplace;

public abstract class MarketplaceAction {
}
