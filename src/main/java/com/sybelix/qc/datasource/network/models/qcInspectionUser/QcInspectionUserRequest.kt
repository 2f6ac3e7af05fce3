/*
 * Builds the JSON body for one QC inspection from commodity, variant and quality standard IDs,
 * sample details, business, supplier and client names, plus a nested Location and grouped image
 * URLs. Gson writes each property under a key that matches its name.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionUser

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * sampleWeight is a String, so any unit or number format is passed through as text.
 */
@Keep
data class QcInspectionUserRequest(
    @SerializedName("commodityId")
    @Expose
    val commodityId: String,
    @SerializedName("commodityVariantId")
    @Expose
    val commodityVariantId: String,
    @SerializedName("imageList")
    @Expose
    val imageList: List<Image>,
    @SerializedName("location")
    @Expose
    val location: Location,
    @SerializedName("qualityStandardId")
    @Expose
    val qualityStandardId: String,
    @SerializedName("sampleName")
    @Expose
    val sampleName: String,
    @SerializedName("sampleWeight")
    @Expose
    val sampleWeight: String,
    @SerializedName("businessId")
    @Expose
    val businessId: String,
    @SerializedName("supplierName")
    @Expose
    val supplierName: String,
    @SerializedName("clientName")
    @Expose
    val clientName: String
)
