/*
 * Empty interface that this package's fragment casts its generated component to during attach.
 */
package com.sybelix.common.ui.activities.kyc.mobile;

public interface MobileVerificationComponent {
}
