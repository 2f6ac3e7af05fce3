/*
 * Empty abstract class; EmdRequiredDefaults is its only subclass shown here.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired;

public abstract class EmdRequiredBase {

}
