/*
 * Entry point with no members, used only as the cast target for the details component.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment;

public interface SellOfferEMDDetailsEntryPoint {
}
