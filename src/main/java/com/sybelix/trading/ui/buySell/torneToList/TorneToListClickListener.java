/*
 * Single-method callback that takes one TorneToListData per click.
 */
package com.sybelix.trading.ui.buySell.torneToList;

import com.sybelix.trading.business.domain.model.torneToList.TorneToListData;

public interface TorneToListClickListener {
  void onTorneToClicked(TorneToListData item);
}
