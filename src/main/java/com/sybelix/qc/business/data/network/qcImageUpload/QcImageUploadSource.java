package com.sybelix.qc.business.data.network.qcImageUpload;

/**
 * Marker type with no members, implemented by the image upload network source.
 */
public interface QcImageUploadSource {
}
