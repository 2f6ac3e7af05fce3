/*
 * Groups additional and basic details as two lists of untyped elements.
 */
package app.rfq3

data class RFQFormAttributesModel(
    val additionalDetailsModel: List<Any>,
    val basicDetailsModel: List<Any>
)
