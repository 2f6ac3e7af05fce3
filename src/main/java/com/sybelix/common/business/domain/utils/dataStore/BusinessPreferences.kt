/*
 * Holds one business's stored id, name, logo and active flag together.
 */
package com.sybelix.common.business.domain.utils.dataStore

data class BusinessPreferences(
    val businessId: String,
    val businessName: String,
    val businessLogo: String,
    val isActive: Boolean
)
