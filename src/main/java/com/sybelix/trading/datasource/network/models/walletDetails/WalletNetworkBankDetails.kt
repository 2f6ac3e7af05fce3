/*
 * Default bank account nested in WalletDetailsData, holding the account holder name, bank, branch,
 * account number, ifsc, location and a toBankAccountId. That last key has the same name as the one
 * the add-money and withdraw requests send.
 */
package com.sybelix.trading.datasource.network.models.walletDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WalletNetworkBankDetails(

    @Expose
    @SerializedName("accountHolderName")
    val accountHolderName: String,

    @Expose
    @SerializedName("bankName")
    val bankName: String,

    @Expose
    @SerializedName("branch")
    val branch: String,

    @Expose
    @SerializedName("accountNumber")
    val accountNumber: String,

    @Expose
    @SerializedName("ifsc")
    val ifsc: String,

    @Expose
    @SerializedName("location")
    val location: String,

    @Expose
    @SerializedName("toBankAccountId")
    val toBankAccountId: String

)
