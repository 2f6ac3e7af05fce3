package mapping

/**
 * The review list's mapper: the review source builds each review row inline and uses this only as
 * the receiver of that block.
 */
class ResponseMapper
