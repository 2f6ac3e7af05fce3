package com.sybelix.listing.datasource.network.models.contactPerson

import androidx.annotation.Keep
import app.contact.ContactPerson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model of the contact person list of a business; data is handed on to the media utils.
 */
@Keep
data class ContactPersonNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<ContactPerson>,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
