package com.sybelix.listing.ui.quoteNegotiation.buyer;

/**
 * Stateless singleton state; use INSTANCE.
 */
public final class BuyerNegotiationDefault extends BuyerNegotiationState {
    public static final BuyerNegotiationDefault INSTANCE = new BuyerNegotiationDefault();
}
