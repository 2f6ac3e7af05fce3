/*
 * Empty type that HiltBaseFragment casts its generated component to.
 */
package com.sybelix.qc.ui.upload.slcm;

public interface QcUploadSLCMEntryPoint {
}
