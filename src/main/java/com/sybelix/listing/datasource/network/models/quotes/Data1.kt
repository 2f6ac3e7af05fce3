/*
 * Maps one quote record from a JSON response onto Kotlin properties with Gson, where each
 * @SerializedName gives the JSON key, such as "_id" for Id.
 */
package com.sybelix.listing.datasource.network.models.quotes

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data1(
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
    var businesslistingDetail: BusinesslistingDetail1? = BusinesslistingDetail1(),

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

    @SerializedName("rfqCreatorName")
    @Expose
    var rfqCreatorName: String? = null

)
