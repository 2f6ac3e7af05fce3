package com.sybelix.listing.ui.home;

/**
 * Singleton for the content home state.
 */
public final class HomeStateContent extends HomeState {
    public static final HomeStateContent INSTANCE = new HomeStateContent();
}
