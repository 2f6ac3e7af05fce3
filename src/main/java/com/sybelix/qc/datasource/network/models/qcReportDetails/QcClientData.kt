/*
 * Gson model for a client, holding a nullable address, an id read from the JSON key "_id", and a
 * name. @Keep stops code shrinking from renaming the fields that Gson reads by reflection.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QcClientData(
    @Expose
    @SerializedName("address")
    val address: ClientAddress?,
    @Expose
    @SerializedName("_id")
    val id: String?,
    @Expose
    @SerializedName("name")
    val name: String?
)
