package com.sybelix.listing.ui.customerReviews;

/**
 * Shared singleton for the no-filter case; compare by identity against INSTANCE.
 */
public final class ReviewFilterNone extends ReviewFilter {
    public static final ReviewFilterNone INSTANCE = new ReviewFilterNone();
}
