package com.sybelix.listing.ui.quoteSentDetails;

public final class QuoteSentDetailsFailed extends QuoteSentDetailsState {
    /**
     * Single shared instance with no fields, so identity comparison is enough.
     */
    public static final QuoteSentDetailsFailed INSTANCE = new QuoteSentDetailsFailed();
}
