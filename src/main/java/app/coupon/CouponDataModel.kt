package app.coupon

//Coupon Data Model
data class CouponDataModel (
    val _id: String,
    val couponCode: String,
    val couponType: String,
    val createdAt: String,
    val discount: Double,
    val description: String,
    val discountType: String,
    val expireAt: String,
    val isDeleted: Boolean,
    val minimumTransactionAmount: Int,
    val name: String,
    val status: String,
    val updatedAt: String
    )
