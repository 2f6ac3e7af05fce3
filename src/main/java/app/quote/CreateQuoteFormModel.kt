/*
 * Pairs an untyped form model list with an optional tax slab list.
 */
package app.quote

data class CreateQuoteFormModel(
    val formModel: List<Any>,
    val taxSlabModel: List<TaxSlabModel>?
)
