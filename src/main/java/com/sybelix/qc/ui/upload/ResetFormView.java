/*
 * Upload form event with no fields, used through its single shared INSTANCE.
 */
package com.sybelix.qc.ui.upload;

public final class ResetFormView extends UploadFormEvent {
    public static final ResetFormView INSTANCE = new ResetFormView();
}
