package com.sybelix.qc.datasource.network.models.businessUnitDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the delete call: the unit is marked deleted, chosen by the id in the path.
 */
@Keep
data class DeleteBusinessUnitRequest(
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Boolean
)
