/*
 * Request body whose single IdNumber property Gson writes under the key "id_number", not the
 * property name.
 */
package com.sybelix.common.datasource.network.models.soltaTec

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SoltaTecNetworkRequest(
    @Expose
    @SerializedName("id_number")
    val IdNumber: String,
)
