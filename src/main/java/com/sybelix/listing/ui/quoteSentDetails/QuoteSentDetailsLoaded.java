package com.sybelix.listing.ui.quoteSentDetails;

public final class QuoteSentDetailsLoaded extends QuoteSentDetailsState {
    /**
     * Single shared instance with no fields, so identity comparison is enough.
     */
    public static final QuoteSentDetailsLoaded INSTANCE = new QuoteSentDetailsLoaded();
}
