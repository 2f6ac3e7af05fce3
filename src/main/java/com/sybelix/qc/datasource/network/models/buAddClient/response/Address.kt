package com.sybelix.qc.datasource.network.models.buAddClient.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class Address(
    @c("addressLine2")
    @a
    val addressLine2: String,
    @c("addressLine1")
    @a
    val addressLine1: String,
    @c("pincode")
    @a
    val pincode: Int
)
