/*
 * Holds one message in a thread as received from JSON, with the author's userName and optional
 * userProfile beside the content, attachment and timestamps.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike LikeResponseMessageNetwork, attachment here is non-nullable while createdAt, updatedAt
 * and userProfile are nullable. The trailing comma is valid Kotlin.
 */
@Keep
data class MessageData (
    
    @SerializedName("userName" ) @Expose val userName : String,
    @SerializedName("content" ) @Expose  val content  : String,
    @SerializedName("attachment" ) @Expose  val attachment : String,
    @SerializedName("sendBy" ) @Expose  val sendBy   : String,
    @SerializedName("_id" ) @Expose  val id       : String,
    @SerializedName("createdAt" ) @Expose  val createdAt : String?,
    @SerializedName("updatedAt" ) @Expose  val updatedAt : String?,
    @SerializedName("userProfile" ) @Expose  val userProfile : String?,
    
)
