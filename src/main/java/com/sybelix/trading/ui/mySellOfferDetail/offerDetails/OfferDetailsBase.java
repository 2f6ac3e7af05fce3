/*
 * Abstract class with no members, adding no state or behaviour.
 */
package com.sybelix.trading.ui.mySellOfferDetail.offerDetails;

public abstract class OfferDetailsBase {
}
