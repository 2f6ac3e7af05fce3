package com.sybelix.common.ui.activities.personalDetails.detailsEdit

/**
 * What the edit screen asks its ViewModel to do: save the edited profile ([UpdateUser]) or fetch a
 * public upload URL for a new picture ([FetchUploadUrlPublic]).
 */
sealed class PersonalDetailsEditEffect
