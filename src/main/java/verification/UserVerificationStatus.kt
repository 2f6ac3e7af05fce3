package verification

/**
 * Whether the user's business is verified, as UserVerificationFlowMapper reduces the server's reply.
 */
data class UserVerificationStatus(val isVerified: Boolean)
