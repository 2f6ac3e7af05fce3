/*
 * One result row pairing a specification label with a count and a status, all nullable. Because
 * count is a Double, JSON 3 and 3.0 both decode to 3.0.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Result(

    @Expose
    @SerializedName("count")
    val count: Double?,

    @Expose
    @SerializedName("specification")
    val specification: String?,

    @Expose
    @SerializedName("status")
    val status: String?

)
