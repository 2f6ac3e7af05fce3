package com.sybelix.common.business.domain.model.user

import android.os.Parcelable
import com.sybelix.common.business.domain.model.address.Address
import kotlinx.parcelize.Parcelize

/** The signed-in user's profile as the screens show and pass it (mapped from UserUpdateData). */
@Parcelize
data class user(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val image: String?,
    val address: List<Address>?,
    val __v: Int,
    val id: String,
    val isEmailVerified: Boolean,
    val mobile: String,
    val isMobileVerified: Boolean,
    val isNewUser: Boolean,
    val userType: String,
    val billingAddress: Address?,
    val contactAddress: Address?,
    val defaultBusinessId: String?,
    val isAadhaarVerified: Boolean,
    val isSLCMUser: Boolean,
    val isBusinessVerified: Boolean,
) : Parcelable
