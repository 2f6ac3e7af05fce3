package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import qe.a
import qe.c

/**
 * All fields are nullable, so a missing address, id or name stays null.
 */
@Keep
data class QcClientData(
    @a
    @c("address")
    val address: ClientAddress?,
    @a
    @c("_id")
    val id: String?,
    @a
    @c("name")
    val name: String?
)
