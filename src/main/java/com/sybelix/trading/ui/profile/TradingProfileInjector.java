package com.sybelix.trading.ui.profile;

/**
 * Injector of a fragment that the app's component graph (app.di.FragmentInjectorComponent) answers;
 * it declares no members.
 */
public interface TradingProfileInjector {
}
