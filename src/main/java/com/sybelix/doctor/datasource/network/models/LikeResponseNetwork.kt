/*
 * Wraps a like result in a status envelope, where the status text, the message and the numeric
 * statusCode sit beside a nested data object.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON object under the data key is turned into a LikeResponseDataNetwork.
 */
@Keep
data class LikeResponseNetwork (
    
    @Expose @SerializedName("status"     ) val status     : String,
    @Expose @SerializedName("message"    ) val message    : String,
    @Expose @SerializedName("statusCode" ) val statusCode : Int,
    @Expose @SerializedName("data"       ) val data       : LikeResponseDataNetwork

)
