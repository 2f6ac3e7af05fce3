/*
 * Upload state with no fields, used through its single shared INSTANCE.
 */
package com.sybelix.qc.ui.upload;

public final class UploadStateIdle extends UploadState {
    public static final UploadStateIdle INSTANCE = new UploadStateIdle();
}
