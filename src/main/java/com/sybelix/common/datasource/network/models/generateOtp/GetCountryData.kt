/*
 * One country entry in the data list of GetCountryListResponse.
 */
package com.sybelix.common.datasource.network.models.generateOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

/**
 * Lacking SerializedName, JSON keys equal property names like dial_code; all fields accept null.
 */
@Keep
data class GetCountryData(
   @Expose val name: String?,
   @Expose val dial_code: String?,
   @Expose val code: String?,
   @Expose val image_path: String?,
   @Expose val rel_image_path: String?
)
