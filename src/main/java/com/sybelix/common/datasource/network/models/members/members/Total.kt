/*
 * Wraps the single count value that the members payload reports under its "total" key.
 */
package com.sybelix.common.datasource.network.models.members.members

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Total(
    @Expose
    @SerializedName("count")
    val count: Int
)
