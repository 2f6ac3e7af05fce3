/*
 * Wraps a catalogue list reply: a status envelope around a list of Data entries, each carrying an
 * id, a name and an optional icon.
 */
package com.sybelix.listing.datasource.network.models.catalogue

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CatalogueListNetworkResponse(
    @Expose
    @SerializedName("data")
    val `data`: List<Data>,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
) {
    /**
     * Icon is the only nullable field, so entries without an icon still parse, with icon set to
     * null.
     */
    @Keep
    data class Data(
        @Expose
        @SerializedName("icon")
        val icon: String?,
        @Expose
        @SerializedName("_id")
        val id: String,
        @Expose
        @SerializedName("name")
        val name: String
    )
}
