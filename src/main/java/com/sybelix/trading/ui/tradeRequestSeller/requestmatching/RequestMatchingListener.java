/*
 * Declares a single callback that receives a selected ShipmentPlanItem.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestmatching;

import shipment.ShipmentPlanItem;

public interface RequestMatchingListener {

    void onRequestSelected(ShipmentPlanItem request);
}
