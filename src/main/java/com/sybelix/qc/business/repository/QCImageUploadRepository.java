/*
 * Wraps the image upload source for callers as cold flows. Each method gives FlowKt.flow a lambda
 * that passes the collector, the stored source, the project id and the call's other arguments to
 * one static collect function per call. Nothing runs until collection, and each collection calls
 * that function again.
 */
package com.sybelix.qc.business.repository;

import com.sybelix.qc.business.data.network.qcImageUpload.QcImageUploadSource;
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class QCImageUploadRepository {

    /**
     * Final and set once in the constructor, so every flow from one repository reads the same
     * source.
     */
    public final QcImageUploadSource networkSource;

    public QCImageUploadRepository(
            QcImageUploadSource qcImageUploadSource
    ) {
        this.networkSource = qcImageUploadSource;
    }

    public final Flow getCIDList(String projectId, String query) {

        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                CidListFlowKt.collectCidList(collector, networkSource, projectId, query, continuation));
    }

    /**
     * The project id comes first here, as it does in every method of this class.
     */
    public final Flow getCIDDetails(String projectId, String cid) {

        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                CidDetailsFlowKt.collectCidDetails(collector, networkSource, projectId, cid, continuation));
    }


    /**
     * The user, business and SLCM submissions take the same arguments and differ only in which
     * collect function runs, so the method name alone picks the path.
     */
    public final Flow submitUserQcInspection(String projectId, QcInspection request) {

        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                SubmitUserQcInspectionFlowKt.collectSubmitUserQcInspection(collector, networkSource, projectId, request, continuation));
    }

    public final Flow submitBusinessQcInspection(String projectId, QcInspection request) {

        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                SubmitBusinessQcInspectionFlowKt.collectSubmitBusinessQcInspection(collector, networkSource, projectId, request, continuation));
    }

    public final Flow submitQcInspectionSLCM(String projectId, QcInspection request) {

        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                SubmitQcInspectionSlcmFlowKt.collectSubmitQcInspectionSlcm(collector, networkSource, projectId, request, continuation));
    }

}
