/*
 * Abstract base with no members for document verification items.
 */
package com.sybelix.common.ui.activities.kyc.document;

public abstract class DocumentVerificationItem {

}
