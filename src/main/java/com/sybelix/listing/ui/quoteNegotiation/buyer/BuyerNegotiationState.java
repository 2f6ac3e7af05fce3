/*
 * Empty abstract class with no fields or methods of its own.
 */
package com.sybelix.listing.ui.quoteNegotiation.buyer;

public abstract class BuyerNegotiationState {
}
