/*
 * Empty component type that the upload fragment casts its generated component to.
 */
package com.sybelix.qc.ui.upload;

public interface UploadFragmentComponent {
}
