/*
 * Describes a bank account as a JSON request body built by Gson, with each property sent under a
 * key equal to its own name.
 */
package com.sybelix.common.business.domain.model.bankAccount

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing the fields Gson reaches by reflection, and Expose
 * only matters when Gson excludes unannotated fields. editBankAccountId is the only nullable
 * field, and default Gson leaves null fields out of the JSON.
 */
@Keep
data class AccountDetailsRequest(
    @SerializedName("accountHolderName") @Expose  var accountHolderName: String,
    @SerializedName("bankName") @Expose var bankName: String,
    @SerializedName("branch") @Expose var branch: String,
    @SerializedName("accountNumber") @Expose var accountNumber: String,
    @SerializedName("ifsc") @Expose var ifsc: String,
    @SerializedName("location") @Expose var location: String,
    @SerializedName("businessId") @Expose var businessId: String,
    @SerializedName("editBankAccountId") @Expose  var editBankAccountId: String?
)
