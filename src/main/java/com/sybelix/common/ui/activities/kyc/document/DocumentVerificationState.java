/*
 * Abstract base with no members for document verification states.
 */
package com.sybelix.common.ui.activities.kyc.document;

public abstract class DocumentVerificationState {

}
