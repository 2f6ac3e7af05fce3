/*
 * Request body holding one status string, sent as JSON under the key "status".
 */
package com.sybelix.common.datasource.network.models.members.activateDeactivate

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ActivateDeactivateMemberRequest(
    @SerializedName("status") @Expose val status: String
)
