package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired;

/**
 * Injector of a fragment that the app's component graph (app.di.FragmentInjectorComponent) answers;
 * it declares no members.
 */
public interface OfferEmdRequiredInjector {
}
