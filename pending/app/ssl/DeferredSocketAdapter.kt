/*
 * Wraps a SocketAdapter that is built lazily. The first socket the factory matches creates the
 * delegate, and that delegate then handles protocol selection and configuration on every later
 * call; isSupported and matches never create it.
 */
package app.ssl

import javax.net.ssl.SSLSocket

class DeferredSocketAdapter(
    val factory: SocketAdapterFactory
) : SocketAdapter {

    var delegate: SocketAdapter? = null

    override fun isSupported() = true

    override fun matches(sslSocket: SSLSocket) =
        factory.matches(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return selectDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        tlsVersion: String?,
        protocols: List<@JvmSuppressWildcards Protocol>
    ) {
        selectDelegate(sslSocket)?.configureProtocols(sslSocket, tlsVersion, protocols)
    }


    // Creates the delegate once, from the first socket the factory accepts.
    @Synchronized
    fun selectDelegate(sslSocket: SSLSocket): SocketAdapter? {
        // Delegate stays null until a matching socket arrives, and the ?. calls above then do
        // nothing; once set, it is returned for any socket.
        if (delegate == null && factory.matches(sslSocket)) {
            delegate = factory.create(sslSocket)
        }

        return delegate
    }
}
