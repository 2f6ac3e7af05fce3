package com.sybelix.qc.business.data.network.qcImageUpload;

import app.mapper4.ModelMapper;

import mapper.CidMapper;
import mapper.EntityMapper;

import upload.ImageUploader;

import com.sybelix.qc.business.domain.model.qcInspection.QcInspection;
import com.sybelix.qc.datasource.network.QcRetrofitService;
import com.sybelix.qc.datasource.network.models.uploadPicture.ImageUploadRequest;

import kotlinx.coroutines.flow.k2_2;

import okhttp3.j_2;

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
    public final j_2 client;
    public final j_2 slcmClient;

    public QCImageUploadNetworkDataSourceImpl(
            QcRetrofitService dataSource,
            CidMapper cidMapper,
            j_2 client,
            EntityMapper inspectionMapper,
            ModelMapper clock,
            ImageUploader imageUploader,
            j_2 slcmClient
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

    public final k2_2 getCIDList(String token, String query) {
        return new k2_2(new QCImageUploadNetworkDataSourceImpl$getCIDList$2(this, token, query, null));
    }

    public final k2_2 getCIDDetails(String page, String cid) {
        return new k2_2(new QCImageUploadNetworkDataSourceImpl$getCIDDetails$2(this, page, cid, null));
    }


    /**
     * The request object is captured as given and read only when the flow runs, so later changes
     * to it before collection are sent.
     */
    public final k2_2 uploadImageFile(
            String token,
            ImageUploadRequest imageUploadRequest
    ) {
        return new k2_2(
                new QCImageUploadNetworkDataSourceImpl$uploadImageFile$2(this, token, imageUploadRequest, null)
        );
    }


    /**
     * The user, business and SLCM submissions share one shape and differ only in the block they
     * run.
     */
    public final k2_2 submitQcInspectionUser(
            String token,
            QcInspection request
    ) {
        return new k2_2(
                new QCImageUploadNetworkDataSourceImpl$submitQcInspectionUser$2(this, token, request, null)
        );
    }

    public final k2_2 submitQcInspectionBusiness(
            String token,
            QcInspection request
    ) {
        return new k2_2(
                new QCImageUploadNetworkDataSourceImpl$submitQcInspectionBusiness$2(this, token, request, null)
        );
    }

    public final k2_2 submitQcInspectionSLCM(
            String token,
            QcInspection request
    ) {
        return new k2_2(
                new QCImageUploadNetworkDataSourceImpl$submitQcInspectionSLCM$2(this, token, request, null)
        );
    }
}
