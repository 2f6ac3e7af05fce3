/*
 * Edit-screen effect holding first and last name, email, profile image and two addresses; either
 * address may be null.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit

import com.sybelix.common.business.domain.model.address.Address

data class UpdateUser(
    val firstname: String,
    val lastname: String,
    val email: String,
    val profileImage: String,
    val contactAddress: Address?,
    val billingAddress: Address?,
) : PersonalDetailsEditEffect()
