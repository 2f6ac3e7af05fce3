/*
 * Base type for upload form events such as SetFormView and ResetFormView; it declares no members.
 */
package com.sybelix.qc.ui.upload;

public abstract class UploadFormEvent {
}
