/*
 * Carries the payload inside Data: a PAN number, a client id and the GSTIN entries, each read by
 * Gson from the snake_case key in @SerializedName.
 */
package com.sybelix.common.datasource.network.models.soltaTec

import androidx.annotation.Keep
import java.util.ArrayList
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DataModel(
    @Expose
    @SerializedName("pan_number")
    val panNumber: String,
    @Expose
    @SerializedName("client_id")
    val clientId: String,
    @Expose
    @SerializedName("gstin_list")
    val gstinList: ArrayList<GstinList>
)
