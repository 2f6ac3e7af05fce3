package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment;

/**
 * Injector that the app's component graph (app.di.FragmentInjectorComponent) answers for the sell offer
 * EMD payment screens; no Hilt base casts to it and it declares no members.
 */
public interface SellOfferEmdPaymentInjector {
}
