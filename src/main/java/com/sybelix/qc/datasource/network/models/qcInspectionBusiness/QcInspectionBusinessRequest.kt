package com.sybelix.qc.datasource.network.models.qcInspectionBusiness

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body for a quality-inspection check in the business flow.
 */
@Keep
data class QcInspectionBusinessRequest(
    @Expose @SerializedName("businessUnitId")
    val businessUnitId: String,

    @Expose @SerializedName("clientDetailId")
    val clientDetailId: String,

    @Expose @SerializedName("commodityDetail")
    val commodityDetail: CommodityDetail,

    @Expose @SerializedName("commodityId")
    val commodityId: String,

    @Expose @SerializedName("commodityVariantId")
    val commodityVariantId: String,

    @Expose @SerializedName("platformType")
    val platformType: String,

    @Expose @SerializedName("platformName")
    val platformName: String,

    @Expose @SerializedName("imageList")
    val imageList: List<Image>,

    @Expose @SerializedName("location")
    val location: Location,

    @Expose @SerializedName("qualityStandardId")
    val qualityStandardId: String,

    @Expose @SerializedName("qualityType")
    val qualityType: String,

    @Expose @SerializedName("sampleWeight")
    val sampleWeight: String,

    @Expose @SerializedName("businessId")
    val businessId: String,

    @Expose @SerializedName("supplierName")
    val supplierName: String,

    @Expose @SerializedName("clientName")
    val clientName: String,

    @Expose @SerializedName("docDate")
    val docDate: String
)
