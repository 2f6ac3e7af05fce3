/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired;

public abstract class EmdRequiredModule {
}
