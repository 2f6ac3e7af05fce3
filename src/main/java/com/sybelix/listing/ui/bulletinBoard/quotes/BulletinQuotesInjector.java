package com.sybelix.listing.ui.bulletinBoard.quotes;

/**
 * Injector of a fragment that the app's component graph (app.di.FragmentInjectorComponent) answers;
 * it declares no members.
 */
public interface BulletinQuotesInjector {
}
