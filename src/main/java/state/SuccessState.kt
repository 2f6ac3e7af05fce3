package state

/**
 * Resource variant that carries the payload of a completed operation; T follows the Resource it
 * is matched from, so a smart cast keeps the payload's type.
 */
data class SuccessState<out T>(@JvmField val data: T) : Resource<T>()
