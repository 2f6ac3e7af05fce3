/*
 * Models a transaction list reply whose data is a list of Data entries, each pairing a records
 * list with a total list. All the classes nest here, so Gson maps the whole JSON tree through this
 * one root.
 */
package com.project.sybelix.datasource.network.models.transaction

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TdataA(
    @Expose
    @SerializedName("data")
    val data: List<Data>,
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
     * Total is a list, so reading the count means indexing into it, and an empty list carries no
     * count.
     */
    @Keep
    data class Data(
        @Expose
        @SerializedName("records")
        val records: List<Record>,
        @Expose
        @SerializedName("total")
        val total: List<Total>
    ) {
        /**
         * One transaction. The JSON key _id maps to the property id, while every other key matches
         * its property name.
         */
        @Keep
        data class Record(
            @Expose
            @SerializedName("amount")
            val amount: Double,
            @Expose
            @SerializedName("dateCreated")
            val dateCreated: String,
            @Expose
            @SerializedName("_id")
            val id: String,
            @Expose
            @SerializedName("payemntId")
            val payemntId: String,
            @Expose
            @SerializedName("product")
            val product: String,
            @Expose
            @SerializedName("status")
            val status: String,
            @Expose
            @SerializedName("transactionId")
            val transactionId: String,
            @Expose
            @SerializedName("type")
            val type: String
        )

        @Keep
        data class Total(
            @Expose
            @SerializedName("count")
            val count: Int
        )
    }
}
