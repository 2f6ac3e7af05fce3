/*
 * Empty interface: it names the cancel-sell-offer type only.
 */
package com.sybelix.trading.business.data.network.selloffer.cancelselloffer;

public interface TradingNetworkCancelSellOfferDataSource {}
