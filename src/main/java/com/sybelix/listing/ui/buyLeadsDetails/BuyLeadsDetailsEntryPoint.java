/*
 * Empty interface; Hilt_BuyLeadsDetailsActivity casts its generated component to this type.
 */
package com.sybelix.listing.ui.buyLeadsDetails;

public interface BuyLeadsDetailsEntryPoint {
}
