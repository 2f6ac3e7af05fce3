package com.sybelix.qc.datasource.network.models.slcm.cidList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of the CID list; only its number is read.
 */
@Keep
data class Data(
    @SerializedName("cidno")
    @Expose
    val cidno: String?
)
