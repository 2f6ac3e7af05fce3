/*
 * Exposes device internet connectivity as a LiveData Boolean while it has active observers. On
 * becoming active, it posts false if the current network is missing or lacks the internet
 * capability, then registers a ConnectivityCallback. That callback fills activeNetworks and posts
 * whether any network remains in it. Becoming inactive unregisters the callback and empties the
 * set.
 */
package com.sybelix.common.business.domain.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData

@Suppress("DEPRECATION")
class ConnectionLiveData(context: Context) : MutableLiveData<Boolean>() {

    private lateinit var networkCallback: ConnectivityCallback

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Shared with ConnectivityCallback, which locks on it before every change, and cleared in
     * onInactive so that a later activation starts from an empty set.
     */
    val activeNetworks = HashSet<Network>()

    override fun onActive() {
        networkCallback = ConnectivityCallback(this)
        val networkRequest = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()

        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        if (networkCapabilities == null) {
            postValue(false)
        } else {
            if (!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                postValue(false)
            }
        }
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        activeNetworks.clear()
    }
}
