/*
 * Exposes one shared instance of this empty EmdRequiredBase subclass, created when the class
 * loads.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired;

public final class EmdRequiredDefaults extends EmdRequiredBase {
    public static final EmdRequiredDefaults INSTANCE = new EmdRequiredDefaults();
}
