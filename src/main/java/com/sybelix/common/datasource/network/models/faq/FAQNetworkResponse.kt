package com.sybelix.common.datasource.network.models.faq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** FAQ reply: one entry per FAQ group. */
@Keep
data class FAQNetworkResponse(
    @Expose
    @SerializedName("data") val data: List<Data>,
    @Expose
    @SerializedName("message") val message: String,
    @Expose
    @SerializedName("status") val status: String,
    @Expose
    @SerializedName("statusCode") val statusCode: Int
)

/** One FAQ group: its id and its question and answer pairs. */
@Keep
data class Data(
    @Expose
    @SerializedName("faq") val faq: List<Faq>,
    @Expose
    @SerializedName("_id") val id: String
)

@Keep
data class Faq(
    @Expose
    @SerializedName("answer") val answer: String,
    @Expose
    @SerializedName("question") val question: String
)
