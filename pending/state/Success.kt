package state

/**
 * Resource variant whose payload is untyped and may be null, so readers must cast it.
 */
data class Success(val data: Any?) : Resource()
