package com.sybelix.common.datasource.network.models.generateOtp

import androidx.annotation.Keep
import qe.a
import qe.c

@Keep
data class GetCountryListResponse(
    @a
    @c("data")
    val `data`: List<GetCountryData>,
    @a
    @c("message")
    val message: String,
    @a
    @c("status")
    val status: String,
    @a
    @c("statusCode")
    val statusCode: Int
)
