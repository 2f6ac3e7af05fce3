/*
 * Makes threads that all share one name and daemon setting.
 */
package util.thread

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    val name: String,
    val daemon: Boolean
) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, name).apply {
            // Daemon threads do not keep the JVM running.
            isDaemon = daemon
        }
}
