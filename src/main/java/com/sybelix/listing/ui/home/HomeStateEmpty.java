package com.sybelix.listing.ui.home;

/**
 * Singleton for the empty home state.
 */
public final class HomeStateEmpty extends HomeState {
    public static final HomeStateEmpty INSTANCE = new HomeStateEmpty();
}
