/*
 * Describes one tax slab; each of its four tax rates is a nullable Float.
 */
package app.quote

data class TaxSlabModel(
    val CGST: Float?,
    val IGST: Float?,
    val SGST: Float?,
    val UTGST: Float?,
    val _id: String,
    val slab: String,
)
