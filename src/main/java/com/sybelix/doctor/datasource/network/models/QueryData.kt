/*
 * Pairs a list of CardRecordNetwork records with a server-sent totalCount, which is read
 * separately from the list's own size.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QueryData(
    @Expose
    @SerializedName("records")
    val records: List<CardRecordNetwork>,
    @Expose
    @SerializedName("totalCount")
    val totalCount: Int
)
