/*
 * Maps a received-quote JSON record with Gson; its keys match Data1 except that it carries
 * businessName instead of rfqCreatorName and nests ReceivedBusinessListingDetail.
 */
package com.sybelix.listing.datasource.network.models.quotes

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers must pass quoteUniqeId, while a constructor call that omits businesslistingDetail
 * gets an empty ReceivedBusinessListingDetail rather than null.
 */
@Keep
data class ReceivedQuoteModelData(
    @SerializedName("_id")
    @Expose
    var Id: String? = null,

    @SerializedName("quoteUniqeId")
    @Expose
    var quoteUniqeId: String,

    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = null,

    @SerializedName("businesslistingDetail")
    @Expose
    var businesslistingDetail: ReceivedBusinessListingDetail? = ReceivedBusinessListingDetail(),

    @SerializedName("quotedPrice")
    @Expose
    var quotedPrice: String? = null,

    @SerializedName("unitOfMeasurement")
    @Expose
    var unitOfMeasurement: String? = null,

    @SerializedName("quantity")
    @Expose
    var quantity: String? = null,

    @SerializedName("deliveryTime")
    @Expose
    var deliveryTime: String? = null,

    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("businessName")
    @Expose
    var businessName: String? = null,

)
