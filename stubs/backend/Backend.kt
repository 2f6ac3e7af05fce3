/*
 * Stand-in for the app's backend, which cannot be had here (README, "The backend stand-in").
 * A small HTTP server on the JDK's HttpServer with Gson that answers the routes under /api/v1/ that
 * the app's data sources call, from an in-memory store seeded by seed.json beside this file.
 * This is its core: the server, routing, the store, the Authorization check, sign-in and files;
 * each part's routes stand in their own file (ShellRoutes.kt, CommonRoutes.kt, ...).
 * It is compiled with the test classes, so the app never links it. Alone: scripts/backend.sh [port].
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** An answer other than 2xx; its body is {"message": [message]}, as the app's ErrorParser reads it. */
class HttpError(val code: Int, message: String) : RuntimeException(message)

/** A file the app sent, kept in memory and served back under [url]. */
class Upload(val name: String, val type: String, val bytes: ByteArray) {
    var url = ""
}

/** One request: its path parameters, query, body (JSON, form fields or multipart text parts) and files. */
class Call(
    val backend: Backend,
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val body: JsonObject,
    val files: Map<String, List<Upload>>,
    val token: String?,
) {
    /** The user whose access token came in the Authorization header; 401 when none came. */
    val user: JsonObject get() = backend.userOf(token) ?: throw HttpError(401, "Unauthorized")
    val userId: String get() = user.str("_id")!!

    fun param(name: String): String = params.getValue(name)
    fun int(name: String, default: Int): Int = (query[name] ?: body.str(name))?.toIntOrNull() ?: default

    /** A body field, else a query parameter, of this name. */
    fun str(name: String): String? = body.str(name) ?: query[name]

    /** [str], refused with 400 when missing or blank. */
    fun required(name: String): String =
        str(name)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "$name is required")

    fun file(name: String): Upload? = files[name]?.firstOrNull()
}

/** The in-memory store: tables of JSON objects, each with an "_id". */
class Store {
    private val tables = ConcurrentHashMap<String, MutableList<JsonObject>>()

    fun table(name: String): MutableList<JsonObject> = tables.getOrPut(name) { CopyOnWriteArrayList() }

    fun insert(name: String, item: JsonObject): JsonObject {
        if (!item.has("_id")) item.addProperty("_id", newId())
        val now = time()
        if (!item.has("createdAt")) item.addProperty("createdAt", now)
        item.addProperty("updatedAt", now)
        table(name).add(item)
        return item
    }

    fun find(name: String, id: String?): JsonObject? = table(name).firstOrNull { it.str("_id") == id }

    /** The item with this id, else 404. */
    fun get(name: String, id: String?): JsonObject = find(name, id) ?: throw HttpError(404, "No $name with id $id")

    fun where(name: String, test: (JsonObject) -> Boolean): List<JsonObject> = table(name).filter(test)

    fun remove(name: String, id: String?): JsonObject = get(name, id).also { table(name).remove(it) }
}

private val random = SecureRandom()

/** A new id, 24 hex digits as the app's ids are. */
fun newId(): String = (1..12).joinToString("") { "%02x".format(random.nextInt(256)) }

fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.num(name: String): Double = str(name)?.toDoubleOrNull() ?: 0.0
fun JsonObject.flag(name: String): Boolean = get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean == true
fun JsonObject.put(vararg pairs: Pair<String, Any?>) = apply { pairs.forEach { add(it.first, json(it.second)) } }

/** The name a user shows under: first and last name, else the mobile number. */
fun userNameOf(user: JsonObject?): String =
    listOfNotNull(user?.str("firstName"), user?.str("lastName")).joinToString(" ").trim().ifBlank { user?.str("mobile") ?: "" }

private val timeFormat = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC)

/** A time as the app's dates read it (UTC, always with milliseconds, so it also sorts as text). */
fun time(instant: java.time.Instant = java.time.Instant.now()): String = timeFormat.format(instant)

/** The standard answer: the data with message, status and statusCode beside it. */
fun ok(data: Any?, message: String = "success"): JsonObject = JsonObject().apply {
    add("data", json(data))
    addProperty("message", message)
    addProperty("status", "success")
    addProperty("statusCode", 200)
}

val gson: Gson = GsonBuilder().create()

fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    else -> gson.toJsonTree(value)
}

/** A JSON object from pairs, for answers built by hand. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { add(it.first, json(it.second)) } }

/** One page of [items]; [page] counts from 1, and a [count] of 0 or less gives them all. */
fun <T> List<T>.page(page: Int, count: Int): List<T> =
    if (count <= 0) this else drop((page.coerceAtLeast(1) - 1) * count).take(count)

class Backend(port: Int = 0) {
    val store = Store()
    /** The codes sent for each mobile number, with the session id the app sends back. */
    val otps = ConcurrentHashMap<String, Pair<String, String>>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val expired = ConcurrentHashMap<String, String>()
    private val files = ConcurrentHashMap<String, Upload>()
    private val routes = mutableListOf<Triple<String, List<String>, (Call) -> Any?>>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val origin: String get() = "http://127.0.0.1:${server.address.port}"
    val baseUrl: String get() = "$origin/api/v1/"
    /** Each request's method and path (without the query), in the order they came: what the app's screens asked for. */
    val calls = java.util.concurrent.ConcurrentLinkedQueue<String>()
    /** Prints each request and its answer (system property backend.log=true). */
    var log = System.getProperty("backend.log") == "true"

    init {
        File("stubs/backend/seed.json").takeIf { it.exists() }?.let { seed ->
            JsonParser.parseString(seed.readText()).asJsonObject.entrySet().forEach { (table, items) ->
                items.asJsonArray.forEach { store.insert(table, it.asJsonObject) }
            }
        }
        signInRoutes()
        shellRoutes()
        commonRoutes()
        listingRoutes()
        tradingRoutes()
        qcRoutes()
        doctorRoutes()
        chatbotRoutes()
        referRoutes()
        server.createContext("/") { exchange -> answer(exchange) }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
    }

    fun start(): Backend = apply { server.start() }

    fun stop() = server.stop(0)

    fun get(path: String, handler: (Call) -> Any?) = route("GET", path, handler)
    fun post(path: String, handler: (Call) -> Any?) = route("POST", path, handler)
    fun put(path: String, handler: (Call) -> Any?) = route("PUT", path, handler)
    fun patch(path: String, handler: (Call) -> Any?) = route("PATCH", path, handler)
    fun delete(path: String, handler: (Call) -> Any?) = route("DELETE", path, handler)

    /** Registers [handler] for [method] and a path under /api/v1/; a {name} segment matches any one segment. */
    fun route(method: String, path: String, handler: (Call) -> Any?) {
        routes += Triple(method, segments(path), handler)
    }

    /** Keeps [upload] and gives it the URL it is served back under. */
    fun keep(upload: Upload): Upload {
        val id = newId()
        upload.url = "$origin/files/$id/${upload.name.substringAfterLast('/').ifBlank { "file" }}"
        files[id] = upload
        return upload
    }

    /** The user record for [mobile], made on first use as a new user. */
    fun userFor(mobile: String): JsonObject = synchronized(this) {
        store.where("users") { it.str("mobile") == mobile }.firstOrNull() ?: store.insert("users", obj(
            "mobile" to mobile, "isMobileVerified" to true, "isEmailVerified" to false, "isNewUser" to true,
            "userType" to "Normal User", "address" to emptyList<Any>(), "__v" to 0, "isAadhaarVerified" to false,
            "isSLCMUser" to false, "isBusinessVerified" to false,
        ))
    }

    fun userOf(token: String?): JsonObject? = tokens[token ?: return null]?.let { store.find("users", it) }

    /** New access and refresh tokens for the user with [userId]. */
    fun issueTokens(userId: String): JsonObject {
        val access = newId() + newId()
        val refresh = newId() + newId()
        tokens[access] = userId
        refreshTokens[refresh] = userId
        return obj("accessToken" to access, "refreshToken" to refresh,
            "refreshTokenExpireTime" to System.currentTimeMillis() + 30L * 24 * 3600 * 1000, "userId" to userId)
    }

    /** Ends an access token, as time would: calls with it get 401, and it can still be traded in at refresh. */
    fun expire(accessToken: String) {
        tokens.remove(accessToken)?.let { expired[accessToken] = it }
    }

    private fun signInRoutes() {
        val sendOtp = { call: Call ->
            val mobile = call.required("mobile")
            val code = (100000 + random.nextInt(900000)).toString()
            val session = newId()
            otps[mobile] = code to session
            println("OTP for $mobile: $code")
            ok(obj("Details" to session, "Status" to "Success"), "OTP sent")
        }
        post("auth/otp_generate", sendOtp)
        post("auth/verifyUser_otp_generate", sendOtp)
        post("auth/otp_verify") { call ->
            val mobile = call.required("mobile")
            val sent = otps[mobile]
            if (sent == null || sent.first != call.str("otp_input") || sent.second != call.str("session_id")) {
                throw HttpError(400, "Invalid OTP")
            }
            otps.remove(mobile)
            val user = userFor(mobile)
            call.str("fcmToken")?.let { user.addProperty("fcmToken", it) }
            ok(issueTokens(user.str("_id")!!), "OTP verified")
        }
        // The shell sends its stored access token here, the other parts their refresh token: both are taken (an access
        // token stays good until it expires, as other calls may still carry it).
        val refresh = { call: Call ->
            val old = call.required("refreshToken")
            val userId = refreshTokens.remove(old) ?: expired.remove(old) ?: tokens[old]
                ?: throw HttpError(401, "Invalid refresh token")
            issueTokens(userId)
        }
        post("auth/refresh_token") { call -> ok(refresh(call), "Token refreshed") }
        post("auth/refresh_token/trial") { call -> refresh(call) }
        get("auth/country_codes") { ok(store.table("countryCodes")) }
        get("user") { call -> ok(call.user) }
    }

    private fun answer(exchange: HttpExchange) {
        val (code, body) = try {
            val path = exchange.requestURI.rawPath
            if (exchange.requestMethod == "GET" && path.startsWith("/files/")) {
                return serveFile(exchange, path.split("/")[2])
            }
            200 to handle(exchange, path.removePrefix("/api/v1"))
        } catch (e: HttpError) {
            e.code to obj("message" to listOf(e.message), "status" to "failure", "statusCode" to e.code)
        } catch (e: Exception) {
            e.printStackTrace()
            500 to obj("message" to listOf(e.toString()), "status" to "failure", "statusCode" to 500)
        }
        val bytes = gson.toJson(body).toByteArray()
        if (log) println("backend: ${exchange.requestMethod} ${exchange.requestURI} -> $code ${gson.toJson(body)}")
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun serveFile(exchange: HttpExchange, id: String) {
        val upload = files[id]
        val bytes = upload?.bytes ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", upload?.type ?: "text/plain")
        exchange.sendResponseHeaders(if (upload == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun handle(exchange: HttpExchange, path: String): Any? {
        calls += "${exchange.requestMethod} $path"
        val asked = segments(path)
        // Where several routes match, the one with the most fixed segments answers ("business/all_business" before "business/{id}").
        val (route, params) = routes.filter { it.first == exchange.requestMethod }
            .mapNotNull { route -> match(route.second, asked)?.let { route to it } }
            .maxByOrNull { (route, _) -> route.second.count { !it.startsWith("{") } }
            ?: throw HttpError(404, "No route for ${exchange.requestMethod} $path")
        val header = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        if (!header.isNullOrEmpty() && !tokens.containsKey(header)) throw HttpError(401, "Unauthorized")
        val query = decode(exchange.requestURI.rawQuery)
        val raw = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val body = JsonObject()
        val files = mutableMapOf<String, MutableList<Upload>>()
        when {
            type.startsWith("multipart/") -> multipart(raw, type.substringAfter("boundary=").trim('"'), body, files)
            type.startsWith("application/x-www-form-urlencoded") -> decode(String(raw)).forEach { (k, v) -> body.addProperty(k, v) }
            raw.isNotEmpty() -> JsonParser.parseString(String(raw)).takeIf { it.isJsonObject }?.let { parsed ->
                parsed.asJsonObject.entrySet().forEach { (k, v) -> body.add(k, v) }
            }
        }
        return route.third(Call(this, exchange.requestMethod, path, params, query, body, files, header))
    }

    private fun segments(path: String) = path.substringBefore('?').split('/').filter { it.isNotEmpty() }

    private fun match(pattern: List<String>, asked: List<String>): Map<String, String>? {
        if (pattern.size != asked.size) return null
        val params = mutableMapOf<String, String>()
        for ((p, a) in pattern.zip(asked)) {
            if (p.startsWith("{")) params[p.trim('{', '}')] = URLDecoder.decode(a, "UTF-8")
            else if (p != a) return null
        }
        return params
    }

    private fun decode(query: String?): Map<String, String> = query.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    /** Splits a multipart body: text parts go into [body] (JSON text parsed), file parts (a filename or a non-text type) into [files]. */
    private fun multipart(raw: ByteArray, boundary: String, body: JsonObject, files: MutableMap<String, MutableList<Upload>>) {
        val text = String(raw, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary").drop(1)) {
            if (part.startsWith("--")) break
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val partType = Regex("Content-Type: *([^\r\n]*)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)
            // A part of a non-text type is a file, with or without a filename.
            val binary = partType != null && !partType.startsWith("text/") && !partType.startsWith("application/json")
            if (fileName != null || binary) {
                files.getOrPut(name) { mutableListOf() } += keep(Upload(fileName ?: name, partType ?: "application/octet-stream", content.toByteArray(Charsets.ISO_8859_1)))
            } else {
                val value = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
                val parsed = runCatching { JsonParser.parseString(value) }.getOrNull()
                when {
                    parsed != null && (parsed.isJsonObject || parsed.isJsonArray) -> body.add(name, parsed)
                    // A String part that went through the Gson converter comes quoted.
                    parsed != null && value.startsWith("\"") -> body.add(name, parsed)
                    else -> body.addProperty(name, value)
                }
            }
        }
    }
}

fun main(args: Array<String>) {
    val backend = Backend(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Backend stand-in at ${backend.baseUrl}")
}
