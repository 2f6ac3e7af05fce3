/*
 * Sits in an OkHttp chain and brackets each request: the connectivity check runs before it is
 * sent, the status check after the reply comes, and either failure leaves intercept as a thrown
 * exception rather than a response.
 */
package com.sybelix.common.business.domain.utils.networkException

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request early with NoConnectivityException when the device has no internet, and turns an
 * HTTP 403 into AccessDeniedException; getErrorMessage reads both.
 */
class NetworkExceptionInterceptor(
    private val context: Context,
    private val dataStore: DataStoreTag? = null,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) throw NoConnectivityException()
        val response = chain.proceed(chain.request())
        if (response.code == 403) {
            // Closed first because the caller never gets this response, so nothing else would
            // release its body.
            response.close()
            throw AccessDeniedException()
        }
        return response
    }

    private fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null result, as with no active network, counts as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
