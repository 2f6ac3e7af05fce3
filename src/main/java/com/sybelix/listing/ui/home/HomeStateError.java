package com.sybelix.listing.ui.home;

/**
 * Singleton for the error home state.
 */
public final class HomeStateError extends HomeState {
    public static final HomeStateError INSTANCE = new HomeStateError();
}
