/*
 * State event that carries the multipart image part uploadImage sends to the view model.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment

import okhttp3.MultipartBody

data class FetchUploadUrlPrivate(val file: MultipartBody.Part): ShipmentBase()
