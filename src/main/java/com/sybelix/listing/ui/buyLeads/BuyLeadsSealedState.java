/*
 * Abstract class with no members; it only provides a common type.
 */
package com.sybelix.listing.ui.buyLeads;

public abstract class BuyLeadsSealedState {

}
