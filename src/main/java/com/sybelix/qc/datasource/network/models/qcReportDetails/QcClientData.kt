package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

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
