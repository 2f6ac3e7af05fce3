package com.sybelix.common.datasource.network.models.generateOtp

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class Data(
    @a
    @c("Details")
    val Details: String,
    @a
    @c("Status")
    val Status: String
)
