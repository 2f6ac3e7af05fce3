package com.sybelix.listing.ui.quoteNegotiation.buyer;

/**
 * Entry point used to inject dependencies into {@link QuoteNegotiationBuyerActivity}.
 **/
public interface BuyerNegotiationEntryPoint {
    /**
     * Called once per activity instance from the base class inject step.
     */
    void injectBuyerNegotiationActivity(QuoteNegotiationBuyerActivity activity);
}
