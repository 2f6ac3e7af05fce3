/*
 * Payload read from the data key of the wallet details response, pairing the current wallet amount
 * with a default bank account that may be null.
 */
package com.sybelix.trading.datasource.network.models.walletDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WalletDetailsData(

    @Expose
    @SerializedName("result")
    val result: WalletNetworkCurrentAmount,

    @Expose
    @SerializedName("defaultBankAccount")
    val defaultBankAccount: WalletNetworkBankDetails?

)
