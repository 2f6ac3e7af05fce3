/*
 * Gson model for one QC standard record in the response list, linking a commodity variant to its
 * specifications along with creation, update and owner strings.
 */
package com.sybelix.qc.datasource.network.models.qcStandard

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The commodityVariantId property reads the JSON key commodityVariantDetail, so the annotation
 * value has to match the key even if the property is renamed. Gson does not apply Kotlin
 * nullability, so specification can still be null at runtime if the key is absent.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("commodityVariantDetail")
    val commodityVariantId: CommodityVariantId?,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String?,
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("_id")
    val id: String?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("specification")
    val specification: List<Specification>,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @Expose
    @SerializedName("createdBy")
    val createdBy: String?,
    @Expose
    @SerializedName("userId")
    val userId: String?,
)
