/*
 * Request body that Gson writes as JSON with the keys profileId and businessUnitId, the second as
 * an array of strings.
 */
package com.sybelix.common.datasource.network.models.changeBusinessUnit

import androidx.annotation.Keep

import java.util.ArrayList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ChangeBusinessUnitRequest(
    @SerializedName("profileId")
    @Expose
    val profileId: String,

    @SerializedName("businessUnitId")
    @Expose
    val businessUnitId: ArrayList<String>
)
