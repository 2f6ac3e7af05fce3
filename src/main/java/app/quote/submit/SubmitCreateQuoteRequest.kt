/*
 * Mutable payload for submitting a quote; only bank account and tax slab may be null.
 */
package app.quote.submit

data class SubmitCreateQuoteRequest(
    var bankAccountId: String?  ,
    var businessListingId: String  ,
    var catalogId: String  ,
    var contactPerson: String  ,
    var createdByBusinessId: String  ,
    var forBusinessId: String  ,
    var rfqId: String,
    var taxSlabId: String?,
    var additionalNote: String,
    var attributes : MutableList<Any>
)
