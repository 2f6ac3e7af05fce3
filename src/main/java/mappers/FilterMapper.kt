package mappers

/**
 * Held by the listing network source for its flow blocks; nothing is called on it.
 */
class FilterMapper
