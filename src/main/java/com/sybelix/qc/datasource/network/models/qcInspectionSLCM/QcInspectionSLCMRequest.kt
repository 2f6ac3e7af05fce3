/*
 * Carries one QC inspection submission as a JSON object built by Gson, with nested commodity
 * detail, location and an image list alongside flat string fields. Each @SerializedName fixes the
 * JSON key, so renaming a Kotlin property leaves the wire format unchanged. Quantity, sample
 * weight and document date are strings, so they are written as JSON strings rather than numbers.
 */
package com.sybelix.qc.datasource.network.models.qcInspectionSLCM

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QcInspectionSLCMRequest(
    @Expose
    @SerializedName("businessUnitId")
    val businessUnitId: String,
    @Expose
    @SerializedName("commodityDetail")
    val commodityDetail: CommodityDetail,
    @Expose
    @SerializedName("commodityId")
    val commodityId: String,
    @Expose
    @SerializedName("commodityType")
    val commodityType: String,
    @Expose
    @SerializedName("commodityVariantId")
    val commodityVariantId: String,
    @Expose
    @SerializedName("exchangeName")
    val exchangeName: String,
    @Expose
    @SerializedName("imageList")
    val imageList: List<Image>,
    @Expose
    @SerializedName("isLotCompleted")
    val isLotCompleted: Boolean,
    @Expose
    @SerializedName("location")
    val location: Location,
    @Expose
    @SerializedName("platformName")
    val platformName: String,
    @Expose
    @SerializedName("platformType")
    val platformType: String,
    @Expose
    @SerializedName("qualityStandardId")
    val qualityStandardId: String,
    @Expose
    @SerializedName("qualityType")
    val qualityType: String,
    @Expose
    @SerializedName("quantity")
    val quantity: String,
    @Expose
    @SerializedName("sampleWeight")
    val sampleWeight: String,
    @Expose
    @SerializedName("clientName")
    val clientName: String,
    @Expose
    @SerializedName("clientAddress")
    val clientAddress: String,
    @Expose
    @SerializedName("businessId")
    val businessId: String,
    @Expose
    @SerializedName("supplierName")
    val supplierName: String,
    @Expose
    @SerializedName("docDate")
    val docDate: String
)
