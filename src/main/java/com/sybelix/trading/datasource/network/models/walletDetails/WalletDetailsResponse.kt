/*
 * Outer wallet details response, with the data object read into WalletDetailsData beside message,
 * status text and numeric status code, the same three keys as the add-money response.
 */
package com.sybelix.trading.datasource.network.models.walletDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WalletDetailsResponse(

    @Expose
    @SerializedName("data")
    val data: WalletDetailsData,
    
    @Expose
    @SerializedName("message")
    val message: String,
    
    @Expose
    @SerializedName("status")
    val status: String,
    
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int

)
