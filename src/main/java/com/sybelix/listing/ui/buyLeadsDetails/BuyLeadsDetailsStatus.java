/*
 * View state with three fixed instances, FIRST, SECOND and THIRD. Without an equals override they
 * compare by identity.
 */
package com.sybelix.listing.ui.buyLeadsDetails;

public final class BuyLeadsDetailsStatus extends BuyLeadsDetailsViewState {

    public static final BuyLeadsDetailsStatus FIRST = new BuyLeadsDetailsStatus();
    public static final BuyLeadsDetailsStatus SECOND = new BuyLeadsDetailsStatus();
    public static final BuyLeadsDetailsStatus THIRD = new BuyLeadsDetailsStatus();
}
