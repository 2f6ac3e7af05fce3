/*
 * Groups three lists of untyped listing details into one immutable value.
 */
package app.listing2

data class AttributesModel(
    val additionalDetails: List<Any>,
    val basicDetails: List<Any>,
    val specificationDetails: List<Any>  )
