/*
 * Carries the buyer bank account id and trade id as a request body; @Keep stops shrinking from
 * renaming fields that Gson maps.
 */
package com.sybelix.trading.business.domain.model.myTrade.buy.payment

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AddBuyerBankAccountNetworkRequest (
    @SerializedName("buyerBankAccountId")
    @Expose
    val buyerBankAccountId: String,
    @SerializedName("tradeId")
    @Expose
    val tradeId: String
)
