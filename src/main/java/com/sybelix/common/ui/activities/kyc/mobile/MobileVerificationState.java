/*
 * Abstract base with no members for mobile verification states.
 */
package com.sybelix.common.ui.activities.kyc.mobile;

public abstract class MobileVerificationState {

}
