/*
 * Holds one promotion record: banner image, owning business, active and deleted flags, and date
 * range.
 */
package promotion

data class Data(
    val __v: Int,
    val _id: String,
    val bannerImage: String,
    val businessId: String,
    val createdAt: String,
    val createdBy: String,
    val endDate: String,
    val isActive: Boolean,
    val isDelete: Boolean,
    val startDate: String,
    val status: String,
    val updatedAt: String
)
