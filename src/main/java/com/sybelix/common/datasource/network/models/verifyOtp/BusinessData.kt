package com.sybelix.common.datasource.network.models.verifyOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class BusinessData(
    @a
    @c("message")
    val message: String
)
