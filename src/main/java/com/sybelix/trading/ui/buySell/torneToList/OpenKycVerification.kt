package com.sybelix.trading.ui.buySell.torneToList

/**
 * Sent when the user's Aadhaar KYC is not done: the screen opens KYC verification.
 */
object OpenKycVerification : TorneToListSortOption()
