/*
 * Empty interface that HiltMyOfferListFragment casts its component to when attached.
 */
package com.sybelix.trading.ui.myActivity.myOfferList;

public interface MyOfferListEntryPoint {
}
