/*
 * Gson model of one page of card records, with the server's totalCount sent alongside the list.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CardResponseNetwork(
    @Expose @SerializedName("records") val records: List<CardRecordNetwork>,
    @Expose @SerializedName("totalCount") val totalCount: Int
)
