/*
 * Groups a listing's detail rows into three ViewDetail lists, one per JSON key, for Gson to fill.
 */
package com.sybelix.listing.datasource.network.models.businessListingDetails

import androidx.annotation.Keep
import com.sybelix.listing.datasource.network.models.form.view.ViewDetail
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each list keeps the order of its JSON array, and the class holds no other state.
 */
@Keep
data class Attribute(
    @Expose @SerializedName("additionalDetails")
    val additionalDetails: List<ViewDetail>,
    @Expose @SerializedName("basicDetails")
    val basicDetails: List<ViewDetail>,
    @Expose @SerializedName("specificationDetails")
    val specificationDetails: List<ViewDetail>
)
