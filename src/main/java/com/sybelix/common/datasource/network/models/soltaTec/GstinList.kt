/*
 * Describes one entry of DataModel's gstin_list: the GSTIN with its state, state code and active
 * status, all kept as strings as the JSON gives them.
 */
package com.sybelix.common.datasource.network.models.soltaTec

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class GstinList(
    @Expose
    @SerializedName("gstin")
    val gstin: String,
    @Expose
    @SerializedName("state")
    val state: String,
    @Expose
    @SerializedName("state_code")
    val stateCode: String,
    @Expose
    @SerializedName("active_status")
    val activeStatus: String
)
