package com.sybelix.listing.ui.main;

/**
 * Singleton event with no fields; compare by identity with INSTANCE.
 */
public final class RefreshListingEvent extends MainEvent {
    public static final RefreshListingEvent INSTANCE = new RefreshListingEvent();
}
