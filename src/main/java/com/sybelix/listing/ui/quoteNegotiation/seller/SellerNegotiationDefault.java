package com.sybelix.listing.ui.quoteNegotiation.seller;

/**
 * Stateless singleton state; use INSTANCE.
 */
public final class SellerNegotiationDefault extends SellerNegotiationState {
    public static final SellerNegotiationDefault INSTANCE = new SellerNegotiationDefault();
}
