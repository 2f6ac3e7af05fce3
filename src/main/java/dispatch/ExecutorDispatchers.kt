/*
 * Turns an Executor registered in a Firebase ComponentContainer into a kotlinx
 * CoroutineDispatcher, choosing the qualifier annotation by an integer variant. The factory is
 * handed to the component system, and on create it looks up the Executor under a Qualified key
 * made of that annotation and the Executor type, then wraps it with asCoroutineDispatcher. Four
 * shared instances in the companion cover variants 0 to 3.
 */
package dispatch

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import maps.annotations.ExecutorQualifier
import maps.annotations.MapsRetention
import maps.annotations.MapsTarget
import maps.annotations.MapsVisibility
import java.util.concurrent.Executor

class ExecutorDispatchers(val variant: Int) : ComponentFactory<Any> {
    /**
     * Every branch calls the same method, which does the variant switch itself.
     */
    override fun create(c: ComponentContainer): Any {
        return when (variant) {
            0 -> createExecutorDispatcher(c)
            1 -> createExecutorDispatcher(c)
            2 -> createExecutorDispatcher(c)
            else -> createExecutorDispatcher(c)
        }
    }

    fun createExecutorDispatcher(c: ComponentContainer): CoroutineDispatcher {
        // Variant 0 uses MapsVisibility, 1 MapsRetention and 2 ExecutorQualifier; any other value,
        // such as 3, uses MapsTarget.
        when (variant) {
            0 -> {
                val executor = c.get(Qualified(MapsVisibility::class.java, Executor::class.java))
                return (executor as Executor).asCoroutineDispatcher()
            }
            1 -> {
                val executor = c.get(Qualified(MapsRetention::class.java, Executor::class.java))
                return (executor as Executor).asCoroutineDispatcher()
            }
            2 -> {
                val executor = c.get(Qualified(ExecutorQualifier::class.java, Executor::class.java))
                return (executor as Executor).asCoroutineDispatcher()
            }
            else -> {
                val executor = c.get(Qualified(MapsTarget::class.java, Executor::class.java))
                return (executor as Executor).asCoroutineDispatcher()
            }
        }
    }

    companion object {
        val VARIANT_0 = ExecutorDispatchers(0)
        val VARIANT_1 = ExecutorDispatchers(1)
        val VARIANT_2 = ExecutorDispatchers(2)
        val VARIANT_3 = ExecutorDispatchers(3)
    }
}
