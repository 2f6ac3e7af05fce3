package com.sybelix.listing.ui.quoteReceivrdDetails;

/**
 * Entry point used to inject dependencies into {@link QuoteReceivedDetailsActivity}.
 **/
public interface QuoteReceivedDetailsEntryPoint {
    /**
     * Called once per activity instance from the base class inject step.
     */
    void injectQuoteReceivedDetailsActivity(QuoteReceivedDetailsActivity quoteReceivedDetailsActivity);
}
