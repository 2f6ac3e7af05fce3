package com.sybelix.common.datasource.network.models.businessUnitList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class BusinessUnitListNetworkResponse(
    @a
    @c("data")
    val `data`: List<Data>,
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
