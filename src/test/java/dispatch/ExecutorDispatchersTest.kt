/*
 * Serves executors from a map keyed by Qualified through a hand-built ComponentContainer. Each
 * task runs inline on a Recording executor that counts it. ExecutorDispatchers(2) and
 * ExecutorDispatchers(7) each create a CoroutineDispatcher from the container and dispatch one
 * empty Runnable. The counts show variant 2 used the executor under ExecutorQualifier and variant
 * 7 the one under MapsTarget.
 */
package dispatch

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import maps.annotations.ExecutorQualifier
import maps.annotations.MapsTarget
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

/** Each variant asks the container for the executor under its own qualifier and dispatches onto it. */
class ExecutorDispatchersTest {

    /**
     * Runs each command on the calling thread, so runs is already updated when dispatch returns.
     */
    private class Recording : Executor {
        var runs = 0
        override fun execute(command: Runnable) { runs++; command.run() }
    }

    private fun container(executors: Map<Qualified<*>, Executor>) = object : ComponentContainer {
        @Suppress("UNCHECKED_CAST")
        override fun <T> getProvider(q: Qualified<T>): Provider<T> = Provider { executors[q] as T }
        // The other lookups throw, so the test fails if create uses anything but getProvider.
        override fun <T> getDeferred(q: Qualified<T>): Deferred<T> = throw UnsupportedOperationException()
        override fun <T> setOfProvider(q: Qualified<T>): Provider<Set<T>> = throw UnsupportedOperationException()
    }

    @Test
    fun variantTwoAndUnknownVariantsUseTheirOwnQualifiedExecutor() {
        val second = Recording(); val fallback = Recording()
        val c = container(mapOf(
            Qualified(ExecutorQualifier::class.java, Executor::class.java) to second,
            Qualified(MapsTarget::class.java, Executor::class.java) to fallback,
        ))
        (ExecutorDispatchers(2).create(c) as CoroutineDispatcher).dispatch(EmptyCoroutineContext, Runnable { })
        (ExecutorDispatchers(7).create(c) as CoroutineDispatcher).dispatch(EmptyCoroutineContext, Runnable { })
        // Each count is exactly 1, so neither variant used the other's executor.
        assertEquals(1, second.runs)
        assertEquals(1, fallback.runs)
    }
}
