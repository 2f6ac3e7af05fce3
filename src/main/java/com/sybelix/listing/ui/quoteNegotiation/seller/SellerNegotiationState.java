/*
 * Empty abstract class with no fields or methods of its own.
 */
package com.sybelix.listing.ui.quoteNegotiation.seller;

public abstract class SellerNegotiationState {
}
