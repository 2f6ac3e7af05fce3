/*
 * Turns an error response body into APIError through the body converter registered on the given
 * Retrofit instance.
 */
package app.result

import com.sybelix.common.business.domain.state.APIError
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

class ErrorParser(val retrofit: Retrofit) {
    fun parseError(response: Response<*>): APIError {
        val converter: Converter<ResponseBody, APIError> =
            retrofit.responseBodyConverter(APIError::class.java, arrayOfNulls<Annotation>(0))

        try {

            // A null errorBody makes !! throw NullPointerException, which the IOException catch
            // below does not handle.
            return response.errorBody()?.let { converter.convert(it) }!!

        } catch (e: IOException) {
            return APIError()
        }

    }
}
