/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.common: CommonWebServices and RazorPayWebServices that the app's data sources call.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun Backend.commonRoutes() {
    addressRoutes()
}

/** The signed-in user's addresses, kept in the user's record under "address" (as business/address_fetch answers it). */
private fun Backend.addressRoutes() {
    fun Call.addresses(): JsonArray = user.getAsJsonArray("address") ?: JsonArray().also { user.add("address", it) }
    fun Call.checked(): JsonObject {
        listOf("label", "addressLine1", "addressLine2", "city", "state", "pincode").forEach { required(it) }
        if (body.str("defaultFlag") == "true") addresses().forEach { it.asJsonObject.addProperty("defaultFlag", false) }
        return body.deepCopy().apply { if (!has("defaultFlag")) addProperty("defaultFlag", false) }
    }
    fun Call.find(id: String?): JsonObject =
        addresses().map { it.asJsonObject }.firstOrNull { it.str("_id") == id } ?: throw HttpError(404, "No address with id $id")

    get("business/address_fetch") { call -> ok(call.user) }
    put("business/add_address_user") { call ->
        call.addresses().add(call.checked().apply { addProperty("_id", newId()) })
        ok(call.user, "Address added")
    }
    put("business/update_address_user") { call ->
        val old = call.find(call.required("_id"))
        call.checked().entrySet().forEach { (k, v) -> old.add(k, v) }
        ok(call.user, "Address updated")
    }
    put("business/delete_address/{id}") { call ->
        call.addresses().remove(call.find(call.param("id")))
        ok(call.user, "Address deleted")
    }
}
