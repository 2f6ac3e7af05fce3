/*
 * Declares no methods; Hilt_OfferDetailsFragment casts its generated component to this type.
 */
package com.sybelix.trading.ui.mySellOfferDetail.offerDetails;

public interface OfferDetailsFragmentEntryPoint {
}
