/*
 * Carries the status text, message and numeric status code that Gson reads from the body of the
 * add-money response.
 */
package com.sybelix.trading.datasource.network.models.walletDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WalletAddMoneyNetworkData(

    @Expose
    @SerializedName("status")
    val status: String,
    
    @Expose
    @SerializedName("message")
    val message: String,
    
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
