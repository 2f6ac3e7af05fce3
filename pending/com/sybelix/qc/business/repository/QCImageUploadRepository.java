package com.sybelix.qc.business.repository;

import com.sybelix.qc.business.data.network.qcImageUpload.QcImageUploadSource;
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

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

    public final Flow getCIDList(String projectId, String query) {

        return FlowKt.flow(new QCImageUploadRepository$getCIDList$2(this, projectId, query, null));
    }

    public final Flow getCIDDetails(String projectId, String cid) {

        return FlowKt.flow(new QCImageUploadRepository$getCIDDetails$2(this, projectId, cid, null));
    }


    /**
     * User, business and SLCM submissions are kept as separate methods, each with its own block.
     */
    public final Flow submitUserQcInspection(String projectId, QcInspection request) {

        return FlowKt.flow(new QCImageUploadRepository$submitUserQcInspection$2(this, projectId, request, null));
    }

    public final Flow submitBusinessQcInspection(String projectId, QcInspection request) {

        return FlowKt.flow(new QCImageUploadRepository$submitBusinessQcInspection$2(this, projectId, request, null));
    }

    public final Flow submitQcInspectionSLCM(String projectId, QcInspection request) {

        return FlowKt.flow(new QCImageUploadRepository$submitQcInspectionSLCM$2(this, projectId, request, null));
    }

}
