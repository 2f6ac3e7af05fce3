package com.sybelix.chatbot.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.QueryRecord

/**
 * One page of QueryRecord entries; totalCount may exceed records.size, so it should not be used as the
 * list length.
 */
@Keep
data class QueryData(
        @SerializedName("records") @Expose
        val records: List<QueryRecord>,
        @SerializedName("totalCount") @Expose
        val totalCount: Int
)
