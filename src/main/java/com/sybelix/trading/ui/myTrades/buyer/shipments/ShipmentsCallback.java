package com.sybelix.trading.ui.myTrades.buyer.shipments;

import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse;

/**
 * Row actions of the buyer's shipment list: confirm delivery, open the e-way bill, open the invoice.
 */
public interface ShipmentsCallback {
    void onConfirmDelivery(BuyerTradeDetailedResponse.Data.Shipment shipment);

    void onEwayBillClick(BuyerTradeDetailedResponse.Data.Shipment shipment);

    void onInvoiceClick(BuyerTradeDetailedResponse.Data.Shipment shipment);
}
