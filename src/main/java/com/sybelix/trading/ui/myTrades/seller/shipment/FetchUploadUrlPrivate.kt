package com.sybelix.trading.ui.myTrades.seller.shipment

import okhttp3.MultipartBody.Part as h0_2

/**
 * Event asking the view model to upload the given request part.
 */
data class FetchUploadUrlPrivate(val file: h0_2): ShipmentBase()
