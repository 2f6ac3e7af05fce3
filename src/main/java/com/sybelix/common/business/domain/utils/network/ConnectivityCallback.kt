/*
 * Tracks which networks actually reach the internet for a ConnectionLiveData, writing into its
 * activeNetworks set and posting whether that set is non-empty. A network is added only after
 * onAvailable sees the internet capability and a socket probe succeeds on the IO dispatcher. The
 * result is then applied on the main thread. onLost removes the network and posts again.
 */
package com.sybelix.common.business.domain.utils.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.io.IOException
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectivityCallback(private val owner: ConnectionLiveData) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        network.toString()
        val networkCapabilities = owner.connectivityManager.getNetworkCapabilities(network)
        val hasNetworkConnection = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        network.toString()

        if (hasNetworkConnection == true) {
            CoroutineScope(IO).launch() {
                // Confirm real internet reachability by opening a socket to a public DNS server
                try {
                    @Suppress("BlockingMethodInNonBlockingContext")
                    val socket = network.socketFactory.createSocket()
                        ?: throw IOException("Socket is null.")
                    try {
                        // The 1500 is the connect timeout in milliseconds; a timeout or refused
                        // connection throws IOException, so the network is never added.
                        socket.connect(InetSocketAddress("8.8.8.8", 53), 1500)
                    } finally {
                        socket.close()
                    }
                } catch (e: IOException) {
                    e.toString()
                    // A failed probe posts nothing, so the LiveData keeps its previous value.
                    return@launch
                }
                withContext(Main) {
                    network.toString()
                    synchronized(owner.activeNetworks) {
                        // Capabilities are checked again because the network may have been lost
                        // while the probe ran; a null result keeps it out of the set.
                        if (owner.connectivityManager.getNetworkCapabilities(network) != null) {
                            owner.activeNetworks.add(network)
                        }
                        val activeNetworks = owner.activeNetworks
                        activeNetworks.size
                        owner.postValue(activeNetworks.size > 0)
                    }
                }
            }
        }
    }

    /**
     * Removing a network that was never added leaves the set unchanged, but its current emptiness
     * is still posted.
     */
    override fun onLost(network: Network) {
        network.toString()
        synchronized(owner.activeNetworks) {
            owner.activeNetworks.remove(network)
            val activeNetworks = owner.activeNetworks
            activeNetworks.size
            owner.postValue(activeNetworks.size > 0)
        }
    }
}
