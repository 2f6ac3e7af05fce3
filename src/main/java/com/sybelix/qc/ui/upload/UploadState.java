/*
 * Base type for upload states, extended by the UploadStateIdle singleton; it declares no members.
 */
package com.sybelix.qc.ui.upload;

public abstract class UploadState {
}
