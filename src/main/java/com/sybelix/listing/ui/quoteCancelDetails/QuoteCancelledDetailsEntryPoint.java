package com.sybelix.listing.ui.quoteCancelDetails;

/**
 * Entry point used to inject dependencies into {@link QuoteCancelledDetailsActivity}.
 **/
public interface QuoteCancelledDetailsEntryPoint {
    /**
     * Called once per activity instance from the base class inject step.
     */
    void injectQuoteCancelledDetailsActivity(QuoteCancelledDetailsActivity quoteCancelledDetailsActivity);
}
