/*
 * Members payload: the returned member entries plus the wrapper holding their total count.
 */
package com.sybelix.common.datasource.network.models.members.members

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @Expose
    @SerializedName("result")
    val result: List<ResultItem>,
    @Expose
    @SerializedName("total")
    val total: Total
)
