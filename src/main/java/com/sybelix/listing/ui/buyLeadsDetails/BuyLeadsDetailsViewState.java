/*
 * Member-less base type shared by the Empty, Error and Status details states.
 */
package com.sybelix.listing.ui.buyLeadsDetails;

public abstract class BuyLeadsDetailsViewState {

}
