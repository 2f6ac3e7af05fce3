/*
 * Request body that Gson serialises, writing each property under its @SerializedName key.
 */
package com.sybelix.common.datasource.network.models.users

import androidx.annotation.Keep
import com.sybelix.common.datasource.network.models.address.Addres
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * image takes a default when the caller omits it. A null email or Addres value is left out of the
 * JSON, since Gson drops null fields unless serializeNulls is set.
 */
@Keep
data class UserNetworkRequest(
    @Expose
    @SerializedName("firstName")
    val firstName: String,
    @Expose
    @SerializedName("lastName")
    val lastName: String,
    @Expose
    @SerializedName("email")
    val email: String?,
    @Expose
    @SerializedName("image")
    val image: String = "https://sample.png",
    @Expose
    @SerializedName("contactAddress")
    val contactAddress: Addres?,
    @Expose
    @SerializedName("billingAddress")
    val billingAddress: Addres?,
)
