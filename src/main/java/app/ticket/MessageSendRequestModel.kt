package app.ticket

// Send Message Request Model
data class MessageSendRequestModel(
    val attachment: String,
    val content: String
)
