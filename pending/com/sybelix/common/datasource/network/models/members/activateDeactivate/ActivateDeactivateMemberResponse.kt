package com.sybelix.common.datasource.network.models.members.activateDeactivate

import androidx.annotation.Keep
import qe.a
import qe.c

@Keep
data class ActivateDeactivateMemberResponse(
    @c("data") @a val `data`: Data,
    @c("message") @a val message: String,
    @c("status") @a val status: String,
    @c("statusCode") @a val statusCode: Int
)
