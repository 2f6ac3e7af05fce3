package app.network.interceptor

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** Every request of the modules' clients leaves with the app version and mobile-origin headers. */
class VersionParamInterceptorTest {

    /** Sends one request through the interceptor of the given kind and returns what reached the network. */
    private fun sent(kind: Int): Request {
        var seen: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(VersionParamInterceptor(kind))
            .addInterceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body("".toResponseBody(null)).build()
            }
            .build()
        client.newCall(Request.Builder().url("https://example.invalid/api/v1/list").build()).execute().close()
        return seen!!
    }

    @Test
    fun moduleClientAndSharedHelperAddTheSameVersionHeaders() {
        // 5 is the QC client's kind; any kind above 7 goes through NetworkModule.addVersionParams.
        for (kind in listOf(5, 9)) {
            val request = sent(kind)
            assertEquals("1128", request.header("versionCode"))
            assertEquals("1.1.28", request.header("versionName"))
            assertEquals("true", request.header("isFromMobile"))
        }
    }
}
