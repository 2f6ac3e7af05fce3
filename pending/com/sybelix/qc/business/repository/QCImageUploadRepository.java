package com.sybelix.qc.business.repository;

import com.sybelix.qc.business.data.network.qcImageUpload.QcImageUploadSource;
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection;

import kotlinx.coroutines.flow.k2_2;

/**
 * Repository over the image upload source; every method wraps its work in a flow that runs only
 * when collected.
 */
public final class QCImageUploadRepository {

    public final QcImageUploadSource networkSource;

    public QCImageUploadRepository(
            QcImageUploadSource qcImageUploadSource
    ) {
        this.networkSource = qcImageUploadSource;
    }

    public final k2_2 getCIDList(String projectId, String query) {

        return new k2_2(new QCImageUploadRepository$getCIDList$2(this, projectId, query, null));
    }

    public final k2_2 getCIDDetails(String projectId, String cid) {

        return new k2_2(new QCImageUploadRepository$getCIDDetails$2(this, projectId, cid, null));
    }


    /**
     * User, business and SLCM submissions are kept as separate methods, each with its own block.
     */
    public final k2_2 submitUserQcInspection(String projectId, QcInspection request) {

        return new k2_2(new QCImageUploadRepository$submitUserQcInspection$2(this, projectId, request, null));
    }

    public final k2_2 submitBusinessQcInspection(String projectId, QcInspection request) {

        return new k2_2(new QCImageUploadRepository$submitBusinessQcInspection$2(this, projectId, request, null));
    }

    public final k2_2 submitQcInspectionSLCM(String projectId, QcInspection request) {

        return new k2_2(new QCImageUploadRepository$submitQcInspectionSLCM$2(this, projectId, request, null));
    }

}
