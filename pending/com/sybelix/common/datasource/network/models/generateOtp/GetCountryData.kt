package com.sybelix.common.datasource.network.models.generateOtp

import androidx.annotation.Keep
import qe.a

@Keep
data class GetCountryData(
   @a val name: String?,
   @a val dial_code: String?,
   @a val code: String?,
   @a val image_path: String?,
   @a val rel_image_path: String?
)
