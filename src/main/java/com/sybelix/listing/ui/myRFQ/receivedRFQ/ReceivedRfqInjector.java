package com.sybelix.listing.ui.myRFQ.receivedRFQ;

/**
 * Injector of a fragment that the app's component graph (app.di.FragmentInjectorComponent) answers;
 * it declares no members.
 */
public interface ReceivedRfqInjector {
}
