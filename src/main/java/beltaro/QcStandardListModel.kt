/*
 * A quality standard's name and id with a mutable list of SpecificationItem entries.
 */
package beltaro

data class QcStandardListModel(
    val name: String,
    val qualityStandardId: String,
    val specificationModel: MutableList<SpecificationItem>
)
