package com.sybelix.trading.ui.selloffer.emdWallet

import com.google.gson.reflect.TypeToken
import shipment.ShipmentPlanItem

/** Gson type of the shipment plan list saved in preferences. */
class ShipmentListType : TypeToken<ArrayList<ShipmentPlanItem>>()
