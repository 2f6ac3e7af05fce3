package com.project.sybelix.datasource.network.models.businessDelete

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * accessToken may be absent in the delete response, so it is nullable.
 */
@Keep
data class Data(
    @a
    @c("accessToken")
    val accessToken: String?,
    @a
    @c("_id")
    val id: String
)
