/*
 * Turns any value into a UTF-8 JSON request body for Retrofit. convert writes the value through
 * the given Gson TypeAdapter into an in-memory Okio buffer, then wraps the buffered bytes with a
 * JSON media type.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class JsonRequestBodyConverter(
    private val gson: Gson,
    private val adapter: TypeAdapter<Any>,
) : Converter<Any, RequestBody> {

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
        private val UTF_8 = Charset.forName("UTF-8")
    }

    override fun convert(value: Any): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)

        adapter.write(jsonWriter, value)
        // Closing flushes the JsonWriter and the OutputStreamWriter into the buffer, so the bytes
        // must not be read before this call.
        jsonWriter.close()

        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }
}
