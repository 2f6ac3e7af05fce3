package verification

/**
 * Whether the signed-in user is verified, as the profile screen reads it (UserVerificationFlowMapper
 * maps it from the verification reply).
 */
data class UserVerificationStatus(val isVerified: Boolean)
