/*
 * Empty interface; HiltBuyLeadsFragment casts its generated component to this type.
 */
package com.sybelix.listing.ui.buyLeads;

public interface BuyLeadsEntryPoint {
}
