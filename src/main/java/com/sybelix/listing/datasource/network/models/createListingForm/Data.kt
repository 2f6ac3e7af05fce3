package com.sybelix.listing.datasource.network.models.createListingForm

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The listing form: its attribute groups and, on the update form, the listing's catalogues and
 * contact person. description may be absent; the mapper turns a missing one into "".
 */
@Keep
data class Data(
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("listingFormAttributes")
    val listingFormAttributes: List<ListingFormAttribute>,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("listingCatalog")
    val listingCatalog: List<String>?,
    @Expose
    @SerializedName("contactPerson")
    val contactPerson: String?,
    @Expose
    @SerializedName("catalogName")
    val catalogName: String?,
    @Expose
    @SerializedName("businessCategory")
    val businessCategory: String?
)
