/*
 * Single-method callback that takes one SellOfferListData per click.
 */
package com.sybelix.trading.ui.buySell.sellList;

import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData;

public interface SellOfferClickListener {
  void onSellOfferClicked(SellOfferListData Sell);
}
