package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * One page of query cards; totalCount is the server's full count, so it can exceed records.size.
 */
@Keep
data class QueryData(
    @a
    @c("records")
    val records: List<CardRecordNetwork>,
    @a
    @c("totalCount")
    val totalCount: Int
)
