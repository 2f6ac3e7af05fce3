package com.sybelix.common.datasource.network.models.members.activateDeactivate

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class ActivateDeactivateMemberResponse(
    @c("data") @a val `data`: Data,
    @c("message") @a val message: String,
    @c("status") @a val status: String,
    @c("statusCode") @a val statusCode: Int
)
