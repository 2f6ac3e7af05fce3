package com.sybelix.trading.ui.tradeRequests.sendRequest;

/**
 * Injector of a fragment that the app's component graph (app.di.FragmentInjectorComponent) answers;
 * it declares no members.
 */
public interface SendRequestInjector {
}
