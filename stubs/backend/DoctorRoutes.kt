/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.doctor: DoctorWebServices that the app's data sources call.
 * The crop doctor's answers come from agronomists, people this stand-in does not have: each message a user
 * sends gets a plain expert reply computed from the question (expertReply), not a real diagnosis.
 * Tables: doctorQueries (one per ticket, likedBy holds the users who liked it) and doctorMessages (queryId).
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private fun expertReply(question: String, commodity: String): String =
    "Expert reply on $commodity: for \"${question.trim().take(80)}\", remove the affected leaves, keep the field " +
        "dry for a few days and send a close photo if it spreads."

fun Backend.doctorRoutes() {
    fun messagesOf(queryId: String) = store.where("doctorMessages") { it.str("queryId") == queryId }

    fun addMessage(query: JsonObject, user: JsonObject, content: String, attachment: String) {
        val queryId = query.str("_id")!!
        store.insert("doctorMessages", obj("queryId" to queryId, "sender" to user.str("_id"), "sendBy" to "user",
            "userName" to userNameOf(user), "userProfile" to (user.str("image") ?: ""), "content" to content, "attachment" to attachment))
        store.insert("doctorMessages", obj("queryId" to queryId, "sender" to "expert", "sendBy" to "expert",
            "userName" to "Crop Doctor", "userProfile" to "", "content" to expertReply(content, query.str("commodityName")!!), "attachment" to ""))
        query.addProperty("updatedAt", time())
    }

    fun card(query: JsonObject, userId: String): JsonObject {
        val likedBy = query.getAsJsonArray("likedBy").map { it.asString }
        val messages = messagesOf(query.str("_id")!!)
        return obj("_id" to query.str("_id"), "subject" to query.str("subject"), "commodityName" to query.str("commodityName"),
            "commodityImg" to query.str("commodityImg"), "ticketId" to query.str("ticketId"), "status" to query.str("status"),
            "updatedAt" to query.str("updatedAt"), "chatCount" to messages.size - 1, "userProfile" to query.str("userProfile"),
            "userName" to query.str("userName"), "firstMessage" to messages.take(1), "likes" to likedBy.size,
            "userLiked" to (userId in likedBy))
    }

    /** One page of query cards, newest first, filtered by commodity name and a search in subject and first message. */
    fun cards(call: Call, owner: String?): JsonObject {
        val commodity = call.query["commodityName"].orEmpty()
        val search = call.query["searchQuery"].orEmpty()
        val userId = call.userId
        val found = store.where("doctorQueries") { owner == null || it.str("createdBy") == owner }
            .filter { commodity.isBlank() || it.str("commodityName") == commodity }
            .map { card(it, userId) }
            .filter { c -> search.isBlank() || listOf(c.str("subject"), c.getAsJsonArray("firstMessage").firstOrNull()?.asJsonObject?.str("content"))
                .any { it.orEmpty().contains(search, ignoreCase = true) } }
            .sortedByDescending { java.time.Instant.parse(it.str("updatedAt")) }
        return ok(listOf(obj("records" to found.page(call.int("pageNumber", 1), call.int("count", 0)), "totalCount" to found.size)))
    }

    post("agri-doctor/create-ticket") { call ->
        val user = call.user
        val subject = call.required("subject")
        val message = call.body.getAsJsonObject("messages") ?: JsonObject()
        val content = message.str("content")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "content is required")
        val commodity = store.get("commodities", call.required("commodityId"))
        val query = store.insert("doctorQueries", obj("subject" to subject, "createdBy" to user.str("_id"),
            "commodityId" to commodity.str("_id"), "commodityName" to call.required("commodityName"),
            "commodityImg" to (commodity.str("image") ?: ""), "ticketId" to "AD" + newId().take(6).uppercase(),
            "status" to "Open", "userName" to userNameOf(user), "userProfile" to (user.str("image") ?: ""),
            "likedBy" to JsonArray(), "__v" to 0))
        addMessage(query, user, content, message.str("attachment") ?: "")
        ok(obj("subject" to subject, "createdBy" to query.str("createdBy"), "commodityId" to query.str("commodityId"),
            "commodityName" to query.str("commodityName"), "tickedId" to query.str("ticketId"), "status" to query.str("status"),
            "messages" to messagesOf(query.str("_id")!!), "_id" to query.str("_id"), "createdAt" to query.str("createdAt"),
            "updatedAt" to query.str("updatedAt"), "_v" to 0), "Query created")
    }
    get("agri-doctor/get-all-user-query") { call -> cards(call, null) }
    get("agri-doctor/query/{userId}") { call -> cards(call, call.param("userId")) }
    put("agri-doctor/update-count/{id}") { call ->
        val query = store.get("doctorQueries", call.param("id"))
        val likedBy = query.getAsJsonArray("likedBy")
        val me = json(call.userId)
        likedBy.remove(me)
        if (call.required("isLiked") == "true") likedBy.add(me)
        ok(obj("_id" to query.str("_id"), "subject" to query.str("subject"), "createdBy" to query.str("createdBy"),
            "commodityId" to query.str("commodityId"), "likes" to likedBy.size(), "commodityName" to query.str("commodityName"),
            "tickedId" to query.str("ticketId"), "status" to query.str("status"), "messages" to messagesOf(query.str("_id")!!),
            "createdAt" to query.str("createdAt"), "updatedAt" to query.str("updatedAt"), "__v" to 0))
    }
    get("agri-doctor/message/{queryId}") { call ->
        call.user
        ok(messagesOf(store.get("doctorQueries", call.param("queryId")).str("_id")!!))
    }
    post("agri-doctor/{ticketId}/message") { call ->
        val query = store.get("doctorQueries", call.param("ticketId"))
        addMessage(query, call.user, call.required("content"), call.str("attachment") ?: "")
        ok(obj("_id" to query.str("_id"), "ticketId" to query.str("ticketId"), "messages" to messagesOf(query.str("_id")!!)), "Message sent")
    }
    delete("agri-doctor/delete_query/{id}") { call ->
        val query = store.get("doctorQueries", call.param("id"))
        if (query.str("createdBy") != call.userId) throw HttpError(403, "Only the author can delete this query")
        store.remove("doctorQueries", query.str("_id"))
        messagesOf(query.str("_id")!!).forEach { store.remove("doctorMessages", it.str("_id")) }
        ok(null, "Query deleted")
    }
}
