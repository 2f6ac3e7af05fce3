/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.chatbot: ChatBotWebServices that the app's data sources call.
 * The chatbot's answers come from a model this stand-in does not have: each question gets a plain reply computed
 * from its words (botReply), not a real answer.
 * Tables: chats (one per conversation, its owner in createdBy) and chatMessages (chatId; sendBy "user" or "chatbot").
 */
package backend

import com.google.gson.JsonObject

private val topics = listOf(
    "price" to "today's prices are in the market rates of the Listing module",
    "weather" to "the launchpad's weather card gives the forecast for your location",
    "pay" to "payments and top-ups are under Subscriptions",
    "quality" to "a QC report from the QC module grades your lot",
)

private fun botReply(question: String): String {
    val hint = topics.firstOrNull { question.contains(it.first, ignoreCase = true) }?.second
        ?: "a support agent will follow up on this chat"
    return "You asked: \"${question.trim().take(80)}\". Answer: $hint."
}

fun Backend.chatbotRoutes() {
    fun messagesOf(chatId: String?) = store.where("chatMessages") { it.str("chatId") == chatId }

    /** The caller's chat with this id: 404 when none, 403 when it is another user's. */
    fun ownChat(call: Call, id: String): JsonObject = store.get("chats", id).also {
        if (it.str("createdBy") != call.userId) throw HttpError(403, "Not your chat")
    }

    fun ask(chat: JsonObject, content: String, attachment: String) {
        val chatId = chat.str("_id")
        store.insert("chatMessages", obj("chatId" to chatId, "sender" to chat.str("createdBy"), "sendBy" to "user",
            "content" to content, "attachment" to attachment))
        store.insert("chatMessages", obj("chatId" to chatId, "sender" to "chatbot", "sendBy" to "chatbot",
            "content" to botReply(content), "attachment" to ""))
        chat.addProperty("updatedAt", time())
    }

    post("chatbot/create-chat") { call ->
        val subject = call.required("subject")
        val message = call.body.getAsJsonObject("messages") ?: JsonObject()
        val content = message.str("content")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "content is required")
        val chat = store.insert("chats", obj("subject" to subject, "createdBy" to call.userId,
            "tickedId" to "CB" + newId().take(6).uppercase(), "status" to "Pending", "_v" to 0))
        ask(chat, content, message.str("attachment") ?: "")
        ok(chat.deepCopy().apply { add("messages", json(messagesOf(chat.str("_id")))) }, "Chat created")
    }
    post("chatbot/{chatId}/message") { call ->
        val chat = ownChat(call, call.param("chatId"))
        ask(chat, call.required("content"), call.str("attachment") ?: "")
        obj("id" to chat.str("_id"), "subject" to chat.str("subject"), "createdBy" to chat.str("createdBy"),
            "tickedId" to chat.str("tickedId"), "status" to chat.str("status"), "messages" to messagesOf(chat.str("_id")),
            "createdAt" to chat.str("createdAt"), "updatedAt" to chat.str("updatedAt"), "_v" to 0)
    }
    put("chatbot/chat-close/{id}") { call ->
        val chat = ownChat(call, call.param("id"))
        chat.addProperty("status", "Closed")
        chat.addProperty("updatedAt", time())
        ok(chat, "Chat closed")
    }
    get("chatbot/message/{queryId}") { call -> ok(messagesOf(ownChat(call, call.param("queryId")).str("_id"))) }
    get("chatbot/chat/{userId}") { call ->
        if (call.param("userId") != call.userId) throw HttpError(403, "Not your chats")
        val chats = store.where("chats") { it.str("createdBy") == call.userId }.sortedByDescending { java.time.Instant.parse(it.str("updatedAt")) }
        ok(listOf(obj("records" to chats.page(call.int("pageNumber", 1), call.int("count", 0)), "totalCount" to chats.size)))
    }
}
