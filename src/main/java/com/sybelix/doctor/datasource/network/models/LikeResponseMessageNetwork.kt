/*
 * Describes one chat message as it arrives in JSON. SerializedName ties each wire key to a
 * property, so a Kotlin name like id can differ from the key _id.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class and its fields. attachment is the
 * only nullable property, and the timestamps stay raw strings that this class never parses.
 */
@Keep
data class LikeResponseMessageNetwork (
    
    @Expose @SerializedName("sender"                  ) val sender                 : String,
    @Expose @SerializedName("content"                 ) val content                : String,
    @Expose @SerializedName("attachment"              ) val attachment             : String?,
    @Expose @SerializedName("sendBy"                  ) val sendBy                 : String,
    @Expose @SerializedName("_id"                     ) val id                     : String,
    @Expose @SerializedName("createdAt"               ) val createdAt              : String,
    @Expose @SerializedName("updatedAt"               ) val updatedAt              : String

)
