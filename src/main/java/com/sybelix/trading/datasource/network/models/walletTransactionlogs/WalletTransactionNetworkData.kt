/*
 * Pairs a list of WalletRecordNetworkData entries with totalCount, a separate JSON number that no
 * code here ties to records.size.
 */
package com.sybelix.trading.datasource.network.models.walletTransactionlogs

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WalletTransactionNetworkData(

    @Expose
    @SerializedName("records")
    val records: List<WalletRecordNetworkData>,

    @Expose
    @SerializedName("totalCount")
    val totalCount: Int
)
