/*
 * Member-less base type for buy-leads view states such as BuyLeadsNoNetworkVisibility.
 */
package com.sybelix.listing.ui.buyLeads;

public abstract class BuyLeadsViewState {

}
