package com.sybelix.listing.ui.quoteNegotiation.seller;

/**
 * Entry point used to inject dependencies into {@link QuoteNegotiationSellerActivity}.
 **/
public interface SellerNegotiationEntryPoint {
    /**
     * Called once per activity instance from the base class inject step.
     */
    void injectSellerNegotiationActivity(QuoteNegotiationSellerActivity activity);
}
