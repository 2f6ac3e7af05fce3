package com.sybelix.qc.business.data.network.qcImageUpload;

import app.mapper4.ModelMapper;

import mapper.CidMapper;
import mapper.EntityMapper;

import upload.ImageUploader;

import com.sybelix.qc.business.domain.model.qcInspection.QcInspection;
import com.sybelix.qc.datasource.network.QcRetrofitService;
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.OkHttpClient;

/**
 * Network source for lookups, image upload and inspection submission, keeping two separate HTTP
 * clients.
 */
public final class QCImageUploadNetworkDataSourceImpl implements QcImageUploadSource {

    public final QcRetrofitService dataSource;
    public final CidMapper cidMapper;
    public final ImageUploader imageUploader;
    public final EntityMapper inspectionMapper;
    public final ModelMapper clock;
    /**
     * The general client; submissions going to the SLCM endpoint use slcmClient instead.
     */
    public final OkHttpClient client;
    public final OkHttpClient slcmClient;

    public QCImageUploadNetworkDataSourceImpl(
            QcRetrofitService dataSource,
            CidMapper cidMapper,
            OkHttpClient client,
            EntityMapper inspectionMapper,
            ModelMapper clock,
            ImageUploader imageUploader,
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
        return FlowKt.flow(new QCImageUploadNetworkDataSourceImpl$getCIDList$2(this, token, query, null));
    }

    public final Flow getCIDDetails(String page, String cid) {
        return FlowKt.flow(new QCImageUploadNetworkDataSourceImpl$getCIDDetails$2(this, page, cid, null));
    }


    /**
     * The request object is captured as given and read only when the flow runs, so later changes
     * to it before collection are sent.
     */
    public final Flow uploadImageFile(
            String token,
            ImageUploadRequest imageUploadRequest
    ) {
        return FlowKt.flow(
                new QCImageUploadNetworkDataSourceImpl$uploadImageFile$2(this, token, imageUploadRequest, null)
        );
    }


    /**
     * The user, business and SLCM submissions share one shape and differ only in the block they
     * run.
     */
    public final Flow submitQcInspectionUser(
            String token,
            QcInspection request
    ) {
        return FlowKt.flow(
                new QCImageUploadNetworkDataSourceImpl$submitQcInspectionUser$2(this, token, request, null)
        );
    }

    public final Flow submitQcInspectionBusiness(
            String token,
            QcInspection request
    ) {
        return FlowKt.flow(
                new QCImageUploadNetworkDataSourceImpl$submitQcInspectionBusiness$2(this, token, request, null)
        );
    }

    public final Flow submitQcInspectionSLCM(
            String token,
            QcInspection request
    ) {
        return FlowKt.flow(
                new QCImageUploadNetworkDataSourceImpl$submitQcInspectionSLCM$2(this, token, request, null)
        );
    }
}
