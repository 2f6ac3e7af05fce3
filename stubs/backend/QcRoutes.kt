/*
 * Backend stand-in (see Backend.kt): the routes of com.sybelix.qc: QcWebServices that the app's data sources call.
 * Tables: businessUnits, clientDetails, qcStandards, qcInspections (the reports); seed: qualityParameters, cidRecords.
 * Reads: businesses (the shell's), commodities (common's: each with its variants under commodityVariantDetail).
 * No image analysis runs here (no variant has an AI model): a report waits as "Manual QC pending" until its manual
 * QC values come, then it is "Report Ready" with those values as its result.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun Backend.qcRoutes() {
    // Business units of one business, filtered by status and search, sorted as asked.
    get("business_unit/all_business_units") { call ->
        call.user
        val businessId = call.required("businessId")
        val status = call.str("status").orEmpty()
        val search = call.str("search").orEmpty().lowercase()
        val sortBy = call.str("sortBy").takeUnless { it.isNullOrBlank() } ?: "createdAt"
        val units = store.where("businessUnits") { unit ->
            unit.str("businessId") == businessId && !unit.flag("isDeleted") &&
                (status.isEmpty() || unit.flag("isActive") == (status == "Active")) &&
                (search.isEmpty() || listOf("name", "businessUnitCode").any { unit.str(it).orEmpty().lowercase().contains(search) })
        }.sortedBy { it.str(sortBy).orEmpty().lowercase() }
        ok(if (call.int("sortOrder", 1) < 0) units.reversed() else units)
    }
    get("business_unit/business_unit_details/{id}") { call -> call.user; ok(unit(call.param("id"))) }
    post("business_unit") { call ->
        val businessId = call.required("businessId")
        store.get("businesses", businessId)
        ok(store.insert("businessUnits", unitFields(call, obj("businessId" to businessId, "userId" to call.userId,
            "isActive" to true, "isDeleted" to false, "__v" to 0))), "Business unit created")
    }
    put("business_unit/update_businessunit/{id}") { call ->
        ok(unitFields(call, unit(call.param("id"))), "Business unit updated")
    }
    put("business_unit/{id}") { call ->
        call.user
        val unit = unit(call.param("id"))
        unit.add("isActive", call.body.get("isActive") ?: throw HttpError(400, "isActive is required"))
        ok(unit, "Business unit status updated")
    }
    delete("business_unit/{id}") { call ->
        call.user
        unit(call.param("id")).addProperty("isDeleted", true)
        ok(null, "Business unit deleted")
    }

    // A unit's clients; "default" is the business itself as its own client.
    post("client_details") { call ->
        call.user
        val unit = unit(call.required("businessunitId"))
        val address = call.body.getAsJsonObject("address") ?: throw HttpError(400, "address is required")
        ok(store.insert("clientDetails", obj("name" to call.required("name"), "address" to address,
            "businessunitId" to unit.str("_id"), "businessId" to unit.str("businessId"), "__v" to 0)), "Client added")
    }
    get("client_details/client_details/{businessunitId}/{businessId}") { call ->
        call.user
        val unitId = unit(call.param("businessunitId")).str("_id")
        val business = store.get("businesses", call.param("businessId"))
        val address = business.getAsJsonObject("address") ?: JsonObject()
        val self = obj("_id" to business.str("_id"), "name" to business.str("leagalName"), "businessId" to business.str("_id"),
            "address" to obj("addressLine1" to address.str("addressLine1").orEmpty(), "addressLine2" to address.str("addressLine2").orEmpty(),
                "pincode" to (address.str("pincode")?.toIntOrNull() ?: 0)),
            "createdAt" to business.str("createdAt"), "updatedAt" to business.str("updatedAt"), "__v" to 0)
        ok(obj("clientList" to store.where("clientDetails") { it.str("businessunitId") == unitId }, "default" to self))
    }

    // Quality standards: a business's own, and those offered for one commodity variant.
    post("qc_standard") { call -> ok(store.insert("qcStandards", standardFields(call, JsonObject())), "Quality standard created") }
    put("qc_standard/{id}") { call ->
        val standard = store.get("qcStandards", call.param("id"))
        if (standard.str("businessId") != call.str("businessId")) throw HttpError(403, "Not a standard of this business")
        ok(standardFields(call, standard), "Quality standard updated")
    }
    delete("qc_standard/{id}") { call -> call.user; store.remove("qcStandards", call.param("id")); ok(null, "Quality standard deleted") }
    post("qc_standard/business/{id}") { call -> ok(standards(call, call.param("id")) { true }) }
    get("qc_standard/{varient_id}/{business_id}") { call ->
        ok(standards(call, call.param("business_id"), global = true) { it.str("commodityVariantId") == call.param("varient_id") })
    }

    // Inspections: what the app uploads becomes a report.
    post("qc_inspection") { call -> ok(inspect(call, business = false), "QC inspection submitted") }
    post("qc_inspection/business") { call -> ok(inspect(call, business = true), "QC inspection submitted") }
    post("qc_inspection/slcm") { call -> ok(inspect(call, business = true, slcm = true), "QC inspection submitted") }
    post("qc_inspection/common/validate") { call ->
        call.user
        val variant = variant(call.str("commodityVariantId"))
        val standard = store.find("qcStandards", call.str("qualityStandardId"))
        ok(obj("isValidCommodityId" to (variant != null && variant.first.str("_id") == call.str("commodityId")),
            "isValidCommodityVariantId" to (variant != null),
            "isValidQcStandardId" to (standard != null && standard.str("commodityVariantId") == call.str("commodityVariantId"))))
    }
    get("qc_inspection/qc_list/filter") { call ->
        val userId = call.userId
        val businessId = call.str("businessId").orEmpty()
        val search = call.str("search").orEmpty().lowercase()
        val (from, to) = call.str("startDate").orEmpty() to call.str("endDate").orEmpty()
        val reports = store.where("qcInspections") { report ->
            !report.flag("isDeleted") &&
                (if (businessId.isEmpty()) report.str("createdBy") == userId && !report.flag("isBusinessUser") else report.str("businessId") == businessId) &&
                listOf("commodityId", "commodityVariantId").all { call.str(it).isNullOrEmpty() || report.str(it) == call.str(it) } &&
                (from.isEmpty() || report.str("createdAt")!! >= from) && (to.isEmpty() || report.str("createdAt")!!.take(10) <= to.take(10)) &&
                (search.isEmpty() || listOf(report.str("qcId"), report.str("sampleName"), report.getAsJsonObject("commodityDetail")?.str("CIDNumber"))
                    .any { it.orEmpty().lowercase().contains(search) })
        }.sortedBy { it.str("createdAt") }
        ok((if (call.int("sortOrder", -1) < 0) reports.reversed() else reports).page(call.int("pageNumber", 1), call.int("count", 0)))
    }
    get("qc_inspection/{id}") { call -> call.user; ok(report(call.param("id"))) }
    put("qc_inspection/delete/{id}") { call ->
        val report = report(call.param("id"))
        if (report.str("createdBy") != call.userId && report.str("businessId").isNullOrEmpty()) throw HttpError(403, "Not your report")
        report.addProperty("isDeleted", true)
        ok(null, "QC report deleted")
    }
    // The manual QC form is the report's standard's parameters; its values make the report ready.
    get("qc_inspection/qc_parameter/{id}") { call ->
        call.user
        val specs = store.get("qcStandards", report(call.param("id")).str("qualityStandardId")).getAsJsonArray("specification")
        ok(specs.map { it.asJsonObject }.map { spec ->
            obj("isRequired" to spec.flag("isRequired"), "qcParameterMasterId" to spec.str("qcParameterMasterId"),
                "qcParameterName" to parameterName(spec.str("qcParameterMasterId")), "required_count" to false)
        })
    }
    put("qc_inspection/slcm/manual_qc/{id}") { call ->
        call.user
        val report = report(call.param("id"))
        val values = call.body.getAsJsonArray("qcParameterList")?.takeIf { it.size() > 0 } ?: throw HttpError(400, "qcParameterList is required")
        report.add("manualQCResult", JsonArray().apply {
            values.forEach { value -> add(obj("name" to value.asJsonObject.str("name"), "value" to value.asJsonObject.str("value"),
                "qcAnalystValue" to value.asJsonObject.str("value"))) }
        })
        report.addProperty("isManualQcCompleted", true)
        report.addProperty("status", "Report Ready")
        ok(null, "Manual QC submitted")
    }

    // CID records of a unit's warehouse (reference data, seed.json), and one record's details.
    get("cidrecord/{id}") { call ->
        call.user
        val code = unit(call.param("id")).str("businessUnitCode")
        ok(store.where("cidRecords") { it.str("businessUnitCode") == code }.map { obj("cidno" to it.str("cidno")) })
    }
    get("cidrecord/cid_detail/{id}") { call ->
        call.user
        val record = store.where("cidRecords") { it.str("cidno") == call.param("id") }.firstOrNull()?.deepCopy()
            ?: throw HttpError(404, "No CID ${call.param("id")}")
        store.table("commodities").firstOrNull { it.str("name") == record.str("commodityName") }?.let { commodity ->
            record.addProperty("commodityId", commodity.str("_id"))
            commodity.getAsJsonArray("commodityVariantDetail")?.map { it.asJsonObject }?.firstOrNull { it.str("name") == record.str("commodityVariantName") }
                ?.let { record.addProperty("commodityVariantId", it.str("_id")) }
        }
        ok(record)
    }
}

private fun Backend.unit(id: String?) = store.get("businessUnits", id).also { if (it.flag("isDeleted")) throw HttpError(404, "No businessUnits with id $id") }

private fun Backend.report(id: String?) = store.get("qcInspections", id).also { if (it.flag("isDeleted")) throw HttpError(404, "No qcInspections with id $id") }

/** Name, code, address and location of a unit, from what the app sent. */
private fun unitFields(call: Call, unit: JsonObject): JsonObject = unit.apply {
    call.user
    addProperty("name", call.required("name"))
    addProperty("businessUnitCode", call.required("businessUnitCode"))
    add("address", call.body.getAsJsonObject("address") ?: throw HttpError(400, "address is required"))
    add("location", call.body.getAsJsonArray("location") ?: JsonArray())
    addProperty("updatedAt", java.time.Instant.now().toString())
}

private fun Backend.parameterName(id: String?) = store.get("qualityParameters", id).str("name")

/** A standard's fields from what the app sent: a name, a known variant and at least one known parameter. */
private fun Backend.standardFields(call: Call, standard: JsonObject): JsonObject = standard.apply {
    val userId = call.userId
    addProperty("name", call.required("name"))
    addProperty("description", call.str("description").orEmpty())
    val variantId = call.required("commodityVariantId")
    variant(variantId) ?: throw HttpError(404, "No commodity variant with id $variantId")
    addProperty("commodityVariantId", variantId)
    addProperty("businessId", call.str("businessId").orEmpty())
    addProperty("userId", userId)
    addProperty("createdBy", call.str("createdBy") ?: userId)
    val specs = call.body.getAsJsonArray("specification")?.takeIf { it.size() > 0 } ?: throw HttpError(400, "specification is required")
    add("specification", JsonArray().apply {
        specs.forEach { spec ->
            parameterName(spec.asJsonObject.str("qcParameterMasterId"))
            add(spec.deepCopy().asJsonObject.apply { if (!has("_id")) addProperty("_id", newId()) })
        }
    })
    addProperty("updatedAt", java.time.Instant.now().toString())
}

/** Standards of [businessId] (and the global ones, without a business, when [global]) as the app reads them. */
private fun Backend.standards(call: Call, businessId: String, global: Boolean = false, test: (JsonObject) -> Boolean): List<JsonObject> {
    val userId = call.userId
    val search = call.str("search").orEmpty().lowercase()
    val filter = call.str("filterBy").orEmpty()
    return store.where("qcStandards") { standard ->
        val owner = standard.str("businessId").orEmpty()
        test(standard) && standard.str("name").orEmpty().lowercase().contains(search) && when (filter) {
            "User" -> standard.str("userId") == userId
            "Admin" -> owner.isEmpty()
            "Business" -> owner == businessId && owner.isNotEmpty()
            else -> owner == businessId || (global && owner.isEmpty())
        }
    }.map { standard -> standardView(standard) }
}

/** A stored standard with its variant and parameters spelled out, as the standard lists and details read it. */
private fun Backend.standardView(standard: JsonObject): JsonObject = standard.deepCopy().apply {
    val (commodity, variant) = variant(str("commodityVariantId")) ?: (JsonObject() to JsonObject())
    add("commodityVariantDetail", obj("_id" to variant.str("_id"), "name" to variant.str("name"), "description" to variant.str("description"),
        "image" to variant.str("image"), "commodityMasterId" to obj("_id" to commodity.str("_id"), "name" to commodity.str("name"))))
    add("specification", JsonArray().apply {
        standard.getAsJsonArray("specification").forEach { spec ->
            val id = spec.asJsonObject.str("qcParameterMasterId")
            add(spec.deepCopy().asJsonObject.apply { add("qcParameterMasterId", obj("_id" to id, "name" to parameterName(id))) })
        }
    })
}

/** Stores an inspection as a report: what the app sent, with its commodity, standard, unit and client spelled out. */
private fun Backend.inspect(call: Call, business: Boolean, slcm: Boolean = false): JsonObject {
    val userId = call.userId
    val (commodity, variant) = variant(call.required("commodityVariantId")) ?: throw HttpError(404, "No commodity variant with id ${call.str("commodityVariantId")}")
    if (commodity.str("_id") != call.required("commodityId")) throw HttpError(400, "Variant is not of this commodity")
    val standard = store.get("qcStandards", call.required("qualityStandardId"))
    val images = call.body.getAsJsonArray("imageList")?.takeIf { it.size() > 0 } ?: throw HttpError(400, "imageList is required")
    val report = call.body.deepCopy()
    if (business) {
        store.get("businesses", call.required("businessId"))
        val unit = unit(call.required("businessUnitId"))
        report.add("businessUnitData", obj("_id" to unit.str("_id"), "name" to unit.str("name"), "businessUnitCode" to unit.str("businessUnitCode")))
        store.find("clientDetails", call.str("clientDetailId"))?.let { client ->
            report.add("qcClientData", obj("_id" to client.str("_id"), "name" to client.str("name"), "address" to client.get("address")))
        }
    }
    report.add("commodityData", obj("_id" to commodity.str("_id"), "name" to commodity.str("name")))
    report.add("commodityVariantData", obj("_id" to variant.str("_id"), "name" to variant.str("name"), "isAIModelAvailable" to false))
    report.add("qcStandardList", obj("name" to standard.str("name"), "qualityStandardId" to standard.str("_id"),
        "specification" to standardView(standard).getAsJsonArray("specification").map { spec ->
            spec.asJsonObject.deepCopy().apply { val master = getAsJsonObject("qcParameterMasterId")
                addProperty("qcParameterMasterId", master.str("_id")); addProperty("qcParameterName", master.str("name")) }
        }))
    report.add("imageListData", JsonArray().apply {
        images.forEach { group -> add(obj("groupName" to group.asJsonObject.str("groupName"),
            "images" to group.asJsonObject.getAsJsonArray("images").map { obj("url" to it.asJsonObject.str("url"), "result" to emptyList<Any>(), "count" to 0) })) }
    })
    report.add("imageUrlList", json(images.flatMap { group -> group.asJsonObject.getAsJsonArray("images").map { it.asJsonObject.str("url") } }))
    val number = store.table("qcInspections").size + 1
    report.addProperty("qcId", "QC%05d".format(number))
    report.addProperty("createdBy", userId)
    report.addProperty("businessId", call.str("businessId").orEmpty())
    report.addProperty("isBusinessUser", business)
    report.addProperty("isSLCMQcInspection", slcm)
    report.addProperty("status", "Manual QC pending")
    report.addProperty("isManualQcCompleted", false)
    report.addProperty("isDeleted", false)
    report.add("manualQCResult", JsonArray())
    report.addProperty("expireAt", java.time.Instant.now().plusSeconds(365L * 24 * 3600).toString())
    report.addProperty("__v", 0)
    return store.insert("qcInspections", report)
}
