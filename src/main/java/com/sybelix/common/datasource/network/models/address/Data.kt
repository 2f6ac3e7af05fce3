/*
 * Address payload holding an _id and a list of Addres entries; a JSON [] becomes an empty list.
 */
package com.sybelix.common.datasource.network.models.address

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("_id")
    @Expose
    val _id: String,
    @SerializedName("address")
    @Expose
    val address: List<Addres>
)
