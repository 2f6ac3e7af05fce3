package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan;

/**
 * Injector of a fragment that the app's component graph (app.di.FragmentInjectorComponent) answers;
 * it declares no members.
 */
public interface ShipmentPlanInjector {
}
