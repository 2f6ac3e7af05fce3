/*
 * Groups the three log lists from the data payload; each is nullable, so a list is null whenever
 * its key is absent or null, and callers must handle that.
 */
package com.sybelix.trading.datasource.network.models.transactionlogs

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TransactionNetworkData(
    @SerializedName("advancePayments")
    @Expose
    val advancePayments: List<TransactionRequestData>?,
    @SerializedName("emdlogs")
    @Expose
    val emdlogs: List<DeductionLogs>?,
    @SerializedName("deductionLogs")
    @Expose
    val deductionLogs: List<DeductionLogs>?
)
