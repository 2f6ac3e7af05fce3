package states

/**
 * One state of the market filter: the network id and the state's name.
 */
data class StateRecord(
    val id: String,
    val name: String
)
