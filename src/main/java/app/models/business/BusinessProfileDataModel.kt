/*
 * Combines one BusinessDataModelData with a nullable list of OtherProductsItemDataModel entries.
 */
package app.models.business

data class BusinessProfileDataModel(
    val otherProducts: List<OtherProductsItemDataModel>?,
    val businessData: BusinessDataModelData
)
