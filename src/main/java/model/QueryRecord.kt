package model

/**
 * One query of the chatbot home list: the list filters on title and subtitle, the chat route
 * carries id, title, subtitle and status, and the row shows status and the formatted timestamp.
 */
data class QueryRecord(
    val id: String,
    val title: String,
    val subtitle: String,
    val status: String,
    val timestamp: String
)
