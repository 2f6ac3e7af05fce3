/*
 * Marker interface with no methods; the activity casts its generated component to it.
 */
package com.sybelix.trading.ui.mySellOfferDetail;

public interface OfferDetailsEntryPoint {
}
