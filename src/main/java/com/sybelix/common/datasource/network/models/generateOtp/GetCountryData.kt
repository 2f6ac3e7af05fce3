package com.sybelix.common.datasource.network.models.generateOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a

@Keep
data class GetCountryData(
   @a val name: String?,
   @a val dial_code: String?,
   @a val code: String?,
   @a val image_path: String?,
   @a val rel_image_path: String?
)
