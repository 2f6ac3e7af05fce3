package com.sybelix.qc.datasource.network.models.buAddClient.response

import androidx.annotation.Keep
import qe.a
import qe.c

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
