package listing

/**
 * Catalog, contact person, catalog name and business category may be null; the attribute list is always present.
 */
data class CreateListingFormModel(
    val description: String,
    val id: String,
    val listingFormAttributesModel: List<ListingFormAttributesModel>,
    val name: String,
    val listingCatalog: List<String>?,
    val contactPerson: String?,
    val catalogName: String?,
    val businessCategory: String?
)
