package model

import com.google.gson.annotations.SerializedName

/**
 * One query of the chatbot home list: the list filters on title and subtitle, the chat route
 * carries id, title, subtitle and status, and the row shows status and the formatted timestamp.
 */
data class QueryRecord(
    @SerializedName("_id") val id: String,
    @SerializedName("subject") val title: String,
    @SerializedName("tickedId") val subtitle: String,
    @SerializedName("status") val status: String,
    @SerializedName("updatedAt") val timestamp: String
)
