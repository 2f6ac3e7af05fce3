/*
 * Request body that asks for a business's wallet details by sending only its business id.
 */
package com.sybelix.trading.datasource.network.models.walletDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WalletDetailsRequest(

    @Expose
    @SerializedName("businessId")
    val businessId: String

)
