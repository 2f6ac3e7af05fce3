/*
 * Empty view model for the KYC activity; it holds no state.
 */
package com.sybelix.common.ui.activities.kyc

import androidx.lifecycle.ViewModel

class KYCVerificationViewModel: ViewModel() {
}
