package com.sybelix.listing.ui.marketplace;

public final class ContentViewVisibility extends ViewVisibility {
    /**
     * Singleton; compare by identity with INSTANCE.
     */
    public static final ContentViewVisibility INSTANCE = new ContentViewVisibility();
}
