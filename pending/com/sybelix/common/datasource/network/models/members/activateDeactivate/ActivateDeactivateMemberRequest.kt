package com.sybelix.common.datasource.network.models.members.activateDeactivate

import androidx.annotation.Keep
import qe.a
import qe.c

@Keep
data class ActivateDeactivateMemberRequest(
    @c("status") @a val status: String
)
