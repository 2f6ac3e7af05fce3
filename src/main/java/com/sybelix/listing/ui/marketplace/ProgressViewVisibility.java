/*
 * Stateless visibility event shared through a single INSTANCE.
 */
package com.sybelix.listing.ui.marketplace;

public final class ProgressViewVisibility extends ViewVisibility {
    public static final ProgressViewVisibility INSTANCE = new ProgressViewVisibility();
}
