/*
 * Builds ErrorParser on a Retrofit with a Gson converter and feeds it 400 responses whose bodies
 * are JSON with messages, JSON without them, or HTML.
 */
package app.result

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** How ErrorParser turns a failed response's body into an APIError. */
class ErrorParserTest {

    private val parser = ErrorParser(
        Retrofit.Builder().baseUrl("https://example.invalid/")
            .addConverterFactory(GsonConverterFactory.create()).build()
    )

    /**
     * Wraps the given text as a 400 error response with a JSON content type, whatever the text
     * really holds.
     */
    private fun failed(body: String) =
        Response.error<Any>(400, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun errorBodyMessagesArriveInOrder() {
        val error = parser.parseError(failed("""{"message":["Invalid OTP","Try again"],"statusCode":400}"""))
        // The message field is a JSON array and reaches APIError.message as a list in the same
        // order.
        assertEquals(listOf("Invalid OTP", "Try again"), error.message)
    }

    @Test
    fun bodyWithoutMessagesOrUnreadableGivesEmptyMessages() {
        // A missing message field gives an empty list, not null.
        assertTrue(parser.parseError(failed("""{"statusCode":500}""")).message.isEmpty())
        // Not JSON: the read fails with an IOException, which yields an empty APIError.
        assertTrue(parser.parseError(failed("<html>Bad gateway</html>")).message.isEmpty())
    }

    /**
     * Response.success has no error body, so parseError fails with a NullPointerException instead
     * of returning an empty APIError.
     */
    @Test(expected = NullPointerException::class)
    fun successfulResponseHasNoErrorBodyToParse() {
        parser.parseError(Response.success("ok"))
    }
}
