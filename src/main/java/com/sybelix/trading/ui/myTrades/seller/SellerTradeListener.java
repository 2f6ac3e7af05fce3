package com.sybelix.trading.ui.myTrades.seller;

import com.sybelix.trading.business.domain.model.sellerlist.SellerListRecord;

/**
 * Told when a row of the seller's trade list is tapped; the record is the row's trade.
 */
public interface SellerTradeListener {
    void orderDetail(SellerListAdapter adapter, SellerListRecord record);
}
