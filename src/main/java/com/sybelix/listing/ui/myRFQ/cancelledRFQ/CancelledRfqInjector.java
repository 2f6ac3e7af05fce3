package com.sybelix.listing.ui.myRFQ.cancelledRFQ;

/**
 * Injector of a fragment that the app's component graph (app.di.FragmentInjectorComponent) answers;
 * it declares no members.
 */
public interface CancelledRfqInjector {
}
