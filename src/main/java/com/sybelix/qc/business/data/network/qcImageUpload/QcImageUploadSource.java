package com.sybelix.qc.business.data.network.qcImageUpload;

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest;
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection;

import kotlinx.coroutines.flow.Flow;

/**
 * The image upload network source: each call returns a cold flow of its result states.
 */
public interface QcImageUploadSource {
    Flow getCIDList(String token, String query);

    Flow getCIDDetails(String token, String cid);

    Flow uploadImageFile(String token, ImageUploadRequest imageUploadRequest);

    Flow submitQcInspectionUser(String token, QcInspection request);

    Flow submitQcInspectionBusiness(String token, QcInspection request);

    Flow submitQcInspectionSLCM(String token, QcInspection request);
}
