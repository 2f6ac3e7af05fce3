/*
 * Abstract class with no members, adding no fields or behavior.
 */
package com.sybelix.listing.ui.buyLeadsDetails;

public abstract class BuyLeadsDetailsState {

}
