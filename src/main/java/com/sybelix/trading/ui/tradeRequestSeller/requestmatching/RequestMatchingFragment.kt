package com.sybelix.trading.ui.tradeRequestSeller.requestmatching

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import shipment.ShipmentPlanItem

/**
 * Sheet the seller's request matching screen opens to pick the shipment plan's time unit
 * (onSelectModeListener gets the unit as the pair's first text) or to add one shipment plan item
 * (onShipmentPlnClickListener).
 */
class RequestMatchingFragment : BottomSheetDialogFragment() {
    var onSelectModeListener: ((Pair<String, String>) -> Unit)? = null
    var onShipmentPlnClickListener: ((ShipmentPlanItem) -> Unit)? = null
}
