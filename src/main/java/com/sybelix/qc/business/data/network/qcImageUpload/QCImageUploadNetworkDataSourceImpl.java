/*
 * Turns the CID lookups, the image upload and three QC inspection submissions into cold flows.
 * Each method gives FlowKt.flow a lambda that, on every collection, builds a fresh block object
 * holding this instance and the call's arguments and invokes it with the collector and
 * continuation. The blocks can reach the Retrofit service, the mappers and both HTTP clients
 * through the public fields. Nothing runs until a collector subscribes, and collecting one flow
 * twice runs a new block each time.
 */
package com.sybelix.qc.business.data.network.qcImageUpload;

import app.mapper4.ModelMapper;

import mapper.CidMapper;
import mapper.EntityMapper;

import mapper.ImageUploadMapper;

import com.sybelix.qc.business.domain.model.qcInspection.QcInspection;
import com.sybelix.qc.datasource.network.QcRetrofitService;
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.OkHttpClient;

public final class QCImageUploadNetworkDataSourceImpl implements QcImageUploadSource {

    public final QcRetrofitService dataSource;
    public final CidMapper cidMapper;
    public final ImageUploadMapper imageUploader;
    public final EntityMapper inspectionMapper;
    public final ModelMapper clock;
    public final OkHttpClient client;
    public final OkHttpClient slcmClient;

    /**
     * The parameter order differs from the field order: client is third and slcmClient is last,
     * and since both are OkHttpClient a call site that swaps them still compiles.
     */
    public QCImageUploadNetworkDataSourceImpl(
            QcRetrofitService dataSource,
            CidMapper cidMapper,
            OkHttpClient client,
            EntityMapper inspectionMapper,
            ModelMapper clock,
            ImageUploadMapper imageUploader,
            OkHttpClient slcmClient
    ) {
        this.dataSource = dataSource;
        this.cidMapper = cidMapper;
        this.client = client;
        this.inspectionMapper = inspectionMapper;
        this.clock = clock;
        this.imageUploader = imageUploader;
        this.slcmClient = slcmClient;
    }

    // Each request runs inside the coroutine block of the returned flow

    public final Flow getCIDList(String token, String query) {
        // A new block per collection means no state carries over from one collection to the next.
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                new CidListFlowBlock(this, token, query).invoke(collector, continuation));
    }

    /**
     * The first argument arrives here as page and goes to the block in that same slot, unchanged.
     */
    public final Flow getCIDDetails(String page, String cid) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                new CidDetailsFlowBlock(this, page, cid).invoke(collector, continuation));
    }


    public final Flow uploadImageFile(
            String token,
            ImageUploadRequest imageUploadRequest
    ) {
        return FlowKt.flow(
                (Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                new UploadImageFlowBlock(this, token, imageUploadRequest).invoke(collector, continuation)
        );
    }


    /**
     * The user, business and SLCM submissions take identical arguments and differ only in which
     * block class runs, so picking the wrong method still compiles.
     */
    public final Flow submitQcInspectionUser(
            String token,
            QcInspection request
    ) {
        return FlowKt.flow(
                (Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                new SubmitUserFlowBlock(this, token, request).invoke(collector, continuation)
        );
    }

    public final Flow submitQcInspectionBusiness(
            String token,
            QcInspection request
    ) {
        return FlowKt.flow(
                (Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                new SubmitBusinessFlowBlock(this, token, request).invoke(collector, continuation)
        );
    }

    public final Flow submitQcInspectionSLCM(
            String token,
            QcInspection request
    ) {
        return FlowKt.flow(
                (Function2<FlowCollector, Continuation, Object>) (collector, continuation) ->
                new SubmitSlcmFlowBlock(this, token, request).invoke(collector, continuation)
        );
    }
}
