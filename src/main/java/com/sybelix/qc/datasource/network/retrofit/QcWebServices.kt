/*
 * Declares the Retrofit endpoints for business units, clients, users, quality parameters, QC
 * standards, inspections, image upload, token refresh and CID records. Each method is a suspend
 * function that Retrofit turns into one HTTP request. Paths are filled from @Path arguments and
 * query strings from @Query arguments. Nearly every call takes the access token as an explicit
 * Authorization header argument, so callers must supply it each time. Most methods return
 * Response, which leaves reading the status and error body to the caller; those typed
 * Response<ResponseBody> hand back the raw body without conversion.
 */
package com.sybelix.qc.datasource.network.retrofit

import com.sybelix.common.datasource.network.models.businessUnitList.BusinessUnitListNetworkResponse
import com.sybelix.qc.datasource.network.models.buAddClient.request.BUAddClientNetworkRequest
import com.sybelix.qc.datasource.network.models.buAddClient.response.BUAddClientNetworkResponse
import com.sybelix.qc.datasource.network.models.buGetClientList.GetClientListNetworkResponse
import com.sybelix.qc.datasource.network.models.businessUnitDetails.BusinessUnitDetailsNetworkResponse
import com.sybelix.qc.datasource.network.models.businessUnitDetails.DeleteBusinessUnitRequest
import com.sybelix.qc.datasource.network.models.businessUnitDetails.request.UpdateUnitStatusNetworkRequest
import com.sybelix.qc.datasource.network.models.businessUnitFilter.BusinessUnitFilterListNetworkResponse
import com.sybelix.qc.datasource.network.models.createBusinessUnit.request.CreateBusinessUnitNetworkRequest
import com.sybelix.qc.datasource.network.models.createBusinessUnit.request.UpdateBusinessUnitNetworkRequest
import com.sybelix.qc.datasource.network.models.createBusinessUnit.response.CreateBusinessUnitNetworkResponse
import com.sybelix.qc.datasource.network.models.createQcStansard.request.CreateQcStandardNetworkRequest
import com.sybelix.qc.datasource.network.models.manualQcForm.ManualQcFormNetworkResponse
import com.sybelix.qc.datasource.network.models.manualQcForm.submit.ManualQcSubmitNetworkRequest
import com.sybelix.qc.datasource.network.models.qcInspectionBusiness.QcInspectionBusinessRequest
import com.sybelix.qc.datasource.network.models.qcInspectionSLCM.QcInspectionSLCMRequest
import com.sybelix.qc.datasource.network.models.qcInspectionUser.QcInspectionUserRequest
import com.sybelix.qc.datasource.network.models.qcReportDetails.QcReportDetailsNetworkResponse
import com.sybelix.qc.datasource.network.models.qcResultList.QcResultListNetworkResponse
import com.sybelix.qc.datasource.network.models.qcStandard.QcStandardNetworkEntity
import com.sybelix.qc.datasource.network.models.qualityParameter.QualityParameterNetworkResponse
import com.sybelix.qc.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import com.sybelix.qc.datasource.network.models.refreshToken.RefreshTokenRequest
import com.sybelix.qc.datasource.network.models.slcm.cidDetails.CidDetailsNetworkResponse
import com.sybelix.qc.datasource.network.models.slcm.cidList.CidListNetworkResponse
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadResponse
import com.sybelix.listing.datasource.network.models.users.UsersNetworkEntity
import com.sybelix.qc.datasource.network.models.validateCommodityStandard.ValidateCommodityStandardNetworkRequest
import com.sybelix.qc.datasource.network.models.validateCommodityStandard.ValidateCommodityStandardNetworkResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface QcWebServices {

    /**
     * businessFilter and getAllBusinessUnits send the same request to the same path with the same
     * parameters. They differ only in the model the response body is converted into.
     */
    @GET("business_unit/all_business_units")
    suspend fun businessFilter(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String,
        @Query("status") status: String,
        @Query("sortBy") sortBy: String,
        @Query("sortOrder") sortOrder: Int,
        @Query("search") search: String
    ): Response<BusinessUnitFilterListNetworkResponse>

    @GET("business_unit/all_business_units")
    suspend fun getAllBusinessUnits(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String,
        @Query("status") status: String,
        @Query("sortBy") sortBy: String,
        @Query("sortOrder") sortOrder: Int,
        @Query("search") search: String,
    ): Response<BusinessUnitListNetworkResponse>

    @GET("business_unit/business_unit_details/{id}")
    suspend fun getBusinessUnitDetails(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<BusinessUnitDetailsNetworkResponse>

    /**
     * Unlike the other methods, this one returns the converted body directly, so Retrofit throws
     * HttpException on a non-2xx status instead of handing back a Response. getAllUsers3 hits the
     * same path but leaves status handling to the caller. Neither sends an Authorization header.
     */
    @GET("users")
    suspend fun getAllUsers(): List<UsersNetworkEntity>

    @GET("users")
    suspend fun getAllUsers3(): Response<List<UsersNetworkEntity>>

    @GET("quality_parameter")
    suspend fun getAllQualityParameters(
        @Header("Authorization") authorization: String,
    ): Response<QualityParameterNetworkResponse>

    @POST("business_unit")
    suspend fun createBusinessUnit(
        @Header("Authorization") authorization: String,
        @Body request: CreateBusinessUnitNetworkRequest
    ): Response<CreateBusinessUnitNetworkResponse>

    /**
     * The update reuses CreateBusinessUnitNetworkResponse as its response model.
     * updateBusinessUnitStatus below instead sends PUT to business_unit/{id} and returns the raw
     * body.
     */
    @PUT("business_unit/update_businessunit/{id}")
    suspend fun updateBusinessUnit(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Body request: UpdateBusinessUnitNetworkRequest
    ): Response<CreateBusinessUnitNetworkResponse>


    @PUT("business_unit/{id}")
    suspend fun updateBusinessUnitStatus(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Body request: UpdateUnitStatusNetworkRequest
    ): Response<ResponseBody>

    @POST("client_details")
    suspend fun createBusinessUnitClient(
        @Header("Authorization") authorization: String,
        @Body request: BUAddClientNetworkRequest
    ): Response<BUAddClientNetworkResponse>

    @POST("qc_standard")
    suspend fun createQcStandard(
        @Header("Authorization") authorization: String,
        @Body request: CreateQcStandardNetworkRequest
    ): Response<ResponseBody>

    /**
     * The update takes the same request model as createQcStandard, and the id path segment names
     * the standard to change.
     */
    @PUT("qc_standard/{id}")
    suspend fun updateQcStandard(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Body request: CreateQcStandardNetworkRequest
    ): Response<ResponseBody>

    @DELETE("qc_standard/{id}")
    suspend fun deleteMyStandard(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<ResponseBody>

    @GET("client_details/client_details/{businessunitId}/{businessId}")
    suspend fun getAllClients(
        @Header("Authorization") authorization: String,
        @Path("businessunitId") businessUnitId: String,
        @Path("businessId") businessId: String
    ): Response<GetClientListNetworkResponse>

    @GET("qc_standard/{varient_id}/{business_id}")
    suspend fun getQcStandard(
        @Header("Authorization") authorization: String,
        @Path("varient_id") variantId: String,
        @Path("business_id") businessId: String,
        @Query("search") search: String,
        @Query("filterBy") filterBy:String,
        @Query("isSlcmUser") isSlcmUser: String,
    ): Response<QcStandardNetworkEntity>

    @POST("qc_standard/business/{id}")
    suspend fun getMyQcStandards(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Query("search") search: String,
        @Query("filterBy") filterBy:String,
        @Query("isSlcmUser") isSlcmUser: String,
    ): Response<QcStandardNetworkEntity>

    /**
     * The three inspection submissions differ only in path and request model, and each returns the
     * raw body.
     */
    @POST("qc_inspection/slcm")
    suspend fun submitQcInspectionSLCM(
        @Header("Authorization") authorization: String,
        @Body request: QcInspectionSLCMRequest,
    ): Response<ResponseBody>

    @POST("qc_inspection/business")
    suspend fun submitQcInspectionBusiness(
        @Header("Authorization") authorization: String,
        @Body request: QcInspectionBusinessRequest,
    ): Response<ResponseBody>

    @POST("qc_inspection")
    suspend fun submitQcInspectionUser(
        @Header("Authorization") authorization: String,
        @Body request: QcInspectionUserRequest,
    ): Response<ResponseBody>

    @POST("qc_inspection/common/validate")
    suspend fun validateCommodityAndStandard(
        @Header("Authorization") authorization: String,
        @Body request: ValidateCommodityStandardNetworkRequest,
    ): Response<ValidateCommodityStandardNetworkResponse>

    @HTTP(method = "DELETE", path = "business_unit/{id}", hasBody = true)
    suspend fun deleteBusinessUnit(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Body request: DeleteBusinessUnitRequest,
    ): Response<ResponseBody>

    /**
     * The image is sent inside a request model converted by the configured converter, not as a
     * multipart part.
     */
    @POST("upload")
    suspend fun uploadImage(
        @Header("Authorization") authorization: String,
        @Body request: ImageUploadRequest,
    ): Response<ImageUploadResponse>

    /**
     * No Authorization header is attached, so this call can be made without a current access
     * token; only the request model is sent.
     */
    @POST("auth/refresh_token")
    suspend fun refreshToken(
        @Body request: RefreshTokenRequest,
    ): Response<RefreshTokenNetworkResponse>

    /**
     * businessId is nullable, and Retrofit leaves a null query parameter out of the URL entirely,
     * so the business filter is dropped rather than sent.
     */
    @GET("qc_inspection/qc_list/filter")
    suspend fun getQcResultList(
        @Header("Authorization") authorization: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("sortOrder") sortOrder: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("commodityId") commodityId: String,
        @Query("commodityVariantId") commodityVariantId: String,
        @Query("search") search: String,
        @Query("businessId") businessId: String?
    ): Response<QcResultListNetworkResponse>

    /**
     * This sends the same request as getQcResultList. QcReportsPagingSource calls this one,
     * passing its current page as pageNumber and the Paging library's load size as count.
     */
    @GET("qc_inspection/qc_list/filter")
    suspend fun getQcResultListPagination(
        @Header("Authorization") authorization: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("sortOrder") sortOrder: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("commodityId") commodityId: String,
        @Query("commodityVariantId") commodityVariantId: String,
        @Query("search") search: String,
        @Query("businessId") businessId: String?
    ): Response<QcResultListNetworkResponse>

    @GET("qc_inspection/{id}")
    suspend fun getQcResultDetails(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<QcReportDetailsNetworkResponse>

    /**
     * The id fills the single path segment after qc_parameter, and the response is converted into
     * ManualQcFormNetworkResponse.
     */
    @GET("qc_inspection/qc_parameter/{id}")
    suspend fun getManualQcForm(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<ManualQcFormNetworkResponse>

    /**
     * The filled form goes in the body and the id in the path; the reply comes back as the raw
     * body.
     */
    @PUT("qc_inspection/slcm/manual_qc/{id}")
    suspend fun submitManualQcForm(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Body request: ManualQcSubmitNetworkRequest,
    ): Response<ResponseBody>

    /**
     * Deletion is sent as PUT to a delete path rather than as an HTTP DELETE, and carries no body.
     */
    @PUT("qc_inspection/delete/{id}")
    suspend fun deleteQcReport(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<ResponseBody>

    /**
     * The list is fetched by id; getCIDDetails below fetches a single record from the cid_detail
     * path.
     */
    @GET("cidrecord/{id}")
    suspend fun getCIDList(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<CidListNetworkResponse>

    @GET("cidrecord/cid_detail/{id}")
    suspend fun getCIDDetails(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<CidDetailsNetworkResponse>

}
