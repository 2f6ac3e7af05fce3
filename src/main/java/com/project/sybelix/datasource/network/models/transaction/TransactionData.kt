/*
 * Groups one records list of TransactionRecords, which Gson reads from the JSON key records.
 */
package com.project.sybelix.datasource.network.models.transaction

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TransactionData(
    @Expose
    @SerializedName("records")
    val records: List<TransactionRecords>
)
