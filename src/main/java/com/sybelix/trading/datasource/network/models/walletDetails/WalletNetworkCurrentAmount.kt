/*
 * Wallet balance read as a Double from the emdWalletCurrentAmount key, while the add-money and
 * withdraw requests send their amounts as a Long.
 */
package com.sybelix.trading.datasource.network.models.walletDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WalletNetworkCurrentAmount(

    @Expose
    @SerializedName("emdWalletCurrentAmount")
    val emdWalletCurrentAmount: Double

)
