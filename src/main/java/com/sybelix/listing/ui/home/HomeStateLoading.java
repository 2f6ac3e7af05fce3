package com.sybelix.listing.ui.home;

/**
 * Singleton for the loading home state.
 */
public final class HomeStateLoading extends HomeState {
    public static final HomeStateLoading INSTANCE = new HomeStateLoading();
}
