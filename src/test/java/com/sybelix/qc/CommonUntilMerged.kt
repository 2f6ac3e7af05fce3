package com.sybelix.qc

import backend.HttpError
import backend.obj
import backend.ok
import backend.str
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.api

/**
 * Two of common's routes that QC screens call (a commodity variant with its QC parameters; a public file upload) are
 * the common part's and stand on its own branch. Until that branch is merged in, they answer from here as common's do,
 * added only where the stand-in has no route of its own. Drop this file once common's routes are in.
 */
fun commonRoutesUntilMerged() = synchronized(StandIn) {
    val backend = StandIn.backend
    fun missing(method: String, path: String) = api(method, path).getAsJsonArray("message")[0].asString.startsWith("No route")
    if (missing("GET", "commodity/x")) backend.get("commodity/{commodityVarientId}") { call ->
        call.user
        val id = call.param("commodityVarientId")
        val (commodity, variant) = backend.store.table("commodities").flatMap { c -> c.getAsJsonArray("commodityVariantDetail").map { c to it.asJsonObject } }
            .firstOrNull { it.second.str("_id") == id } ?: throw HttpError(404, "No commodity variant with id $id")
        ok(listOf(variant.deepCopy().apply {
            addProperty("commodityMasterId", commodity.str("_id")); addProperty("isActive", true); addProperty("isDeleted", false)
            addProperty("createdAt", commodity.str("createdAt")); addProperty("updatedAt", commodity.str("updatedAt")); addProperty("__v", 0)
        }))
    }
    if (missing("POST", "upload/file")) backend.post("upload/file") { call ->
        call.user
        ok(obj("url" to (call.files.values.flatten().firstOrNull() ?: throw HttpError(400, "file is required")).url), "File uploaded")
    }
}
