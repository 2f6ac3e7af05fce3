/*
 * Describes the record that a cancel acts on: its server id, read from the _id key, and its
 * isDeleted flag.
 */
package com.sybelix.trading.datasource.network.models.selloffer.cancelsell

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkResult (

    @SerializedName("_id") @Expose val id: String,
    @SerializedName("isDeleted") @Expose val isDeleted: Boolean
)
