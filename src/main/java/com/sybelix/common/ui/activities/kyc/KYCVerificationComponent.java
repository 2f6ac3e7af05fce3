/*
 * Empty interface that the KYC activity's inject method casts its generated component to.
 */
package com.sybelix.common.ui.activities.kyc;

public interface KYCVerificationComponent {
}
