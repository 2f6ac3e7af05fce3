package com.sybelix.trading.ui.tradeRequestSeller.requestStatus;

/**
 * Injector of a fragment that the app's component graph (app.di.FragmentInjectorComponent) answers;
 * it declares no members.
 */
public interface SellerRequestStatusInjector {
}
