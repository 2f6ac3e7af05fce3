package com.sybelix.common.business.data.network.common

import app.mapper2.EntityMapper
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import app.upload.model.FileUploadPublicResponse as UploadResult
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.google.common.reflect.CommonNetworkMappers as ModelMapper
import feedback.RatingFeedbackRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import mapper.FileUploadMapper
import mapper.UploadFileMapper
import okhttp3.MultipartBody

/**
 * Network calls each return a Flow of ViewState. Each call is only made when the returned flow is
 * collected, and collecting it again makes the request again.
 */
class CommonNetworkDataSourceImpl(
    val retrofitService: CommonRetrofitService,
    val uploadFileMapper: UploadFileMapper,
    val referralMapper: FileUploadMapper,
    val userMapper: ModelMapper,
    val commodityMapper: ModelMapper,
    val errorMapper: EntityMapper,
    val responseMapper: EntityMapper,
    val otpMapper: ModelMapper,
    val notificationMapper: EntityMapper,
    val profileMapper: EntityMapper,
    val verificationMapper: ModelMapper,
    val cancelReasonMapper: EntityMapper
) : CommonDataSource {
    override fun uploadFilePublic(token: String, file: MultipartBody.Part): Flow<ViewState<UploadResult>> =
        flow {
            val response = retrofitService.uploadFilePublic(
                token = token,
                file = file
            )
            // The collector runs inside this flow's body, so it emits on the collecting coroutine,
            // as the flow builder requires.
            response.collect(UploadFilePublicCollector(this, this@CommonNetworkDataSourceImpl))
        }

    override fun uploadFilePrivate(token: String, file: MultipartBody.Part): Flow<ViewState<RestApiBasicResponse>> =
        flow {
            val response = retrofitService.uploadFilePrivate(
                token = token,
                file = file
            )
            // A success payload goes through responseMapper. Loading and error states come out of
            // map the way map defines them.
            val finalResponse = response.map(mapper = responseMapper)
            finalResponse.collect(this)
        }


    override fun uploadFeedback(
        token: String, feedbackRequest: RatingFeedbackRequest
    ): Flow<ViewState<RestApiBasicResponse>> = flow {
        val response = retrofitService.uploadFeedback(
            token = token,
            fileFeedbackRequest = feedbackRequest
        )

        val finalResponse = response.map {
            responseMapper.mapFromEntity(it)
        }
        finalResponse.collect(this)
    }

    override fun validateReferralCode(
        token: String,
        referralCode: String
    ): Flow<ViewState<UploadReferralNetworkResponse>> = flow {
        val response = retrofitService.validateReferralCode(
            validateCodeRequest = GenericReferralRequest(
                code = ValidateCode(
                    code = referralCode,
                )
            ),
            token = token
        )

        response.collect(ValidateReferralCodeCollector(this))
    }

    override fun getUserVerificationStatus(
        userId: String, token: String
    ): Flow<ViewState<GetBulkVerificationResponse>> = flow {
        // The verification mapper is built with an empty key each time this flow is collected.
        retrofitService.getUserVerificationStatus(
            userId = userId, token = token
        ).collect(
            VerificationStatusMapperResult<GetBulkVerificationResponse>(
                this, FetchVerificationStatusMapper(key = "")
            )
        )
    }

    override fun logoutUser(token: String): Flow<ViewState<RestApiBasicResponse>> = flow {
        // The !! means that if decrypt returns null, this throws inside the flow and the collector
        // receives the exception, not a ResultError.
        retrofitService.logoutUser(
            android_secret_key = AppConstants.ANDROID_SECRET_KEY.decrypt(AppConstants.ENCRYPTION_KEY)!!,
            token = token
        ).collect(this)
    }

    override fun getDeleteList(token: String, userId: String): Flow<ViewState<app.model.common.GetDeleteListResponse>> =
        flow {
            retrofitService.getDeleteList(token = token, userId = userId)
                .collect(
                    DeleteUserNetworkCollector(
                        responseMapper = responseMapper, downStreamCollector = this
                    )
                )

        }


    /**
     * locationId is accepted but not sent; the request always carries an empty location string.
     */
    override fun getCouponsList(token: String, locationId: Double): Flow<ViewState<GetCouponListResponse>> = flow {
        retrofitService.getCouponsList(
            locationId = "",
            token = token
        ).collect(
            CouponListNetworkResultMapper<GetCouponListResponse>(
                this, CouponListMapper(key = "")
            )
        )
    }

    override fun createNeftTransaction(
        token: String,
        orderId: String,
        accountNumber: String,
        ifsc: String,
        bankName: String,
        beneficiaryName: String,
        amount: String,
        purpose: String,
        remark: String
    ): Flow<ViewState<RestApiBasicResponse>> = flow {
        retrofitService.createNeftTransaction(
            token = token,
            amount = amount,
            orderId = orderId,
            accountNumber = accountNumber,
            ifsc = ifsc,
            bankName = bankName,
            beneficiary_name = beneficiaryName,
            purpose = purpose,
            remark = remark
        ).collect(this)
    }

    override fun getBankAccounts(token: String): Flow<ViewState<GetBankAccountsResponse>> = flow {
        retrofitService.getBankAccounts(
            token = token
        ).collect(BankAccountsNetworkResultMapper(this, BankAccountsMapper(key = "")))
    }

    override fun canShowForceUpdate(token: String): Flow<ViewState<CanShowForceUpdateResponse>> =

        flow {
            // This call uses ANDROID_SECRET_KEY as it stands, while logoutUser first decrypts it
            // with ENCRYPTION_KEY.
            retrofitService.canShowForceUpdate(android_secret_key = ANDROID_SECRET_KEY, token = token)
                .also { response ->
                    response.collect(
                        CanShowForceUpdateResultMapper<CanShowForceUpdateResponse>(
                            downstream = this,
                            dataSource = this@CommonNetworkDataSourceImpl
                        )
                    )
                }
        }

    override fun switchLanguage(token: String, language: String): Flow<ViewState<RestApiBasicResponse>> =
        flow {
            retrofitService
                .switchLanguage(token = token, language = language)
                .collect(this)
        }

    override fun getFAQ(token: String, queType: String): Flow<ViewState<GetFaqResponse>> =
        flow {
            retrofitService
                .getFAQ(token = token, queType = queType)
                .collect(this)
        }

    override fun getFAQDetails(token: String): Flow<ViewState<List<app.model.common.FaqModel>>> = flow {
        retrofitService.getFAQDetails(token = token).also { response ->
            response.collect(GetFaqCollector(downStreamCollector = this))
        }
    }

    override fun notificationMarkAsRead(token: String, id: String): Flow<ViewState<RestApiBasicResponse>> = flow {
        retrofitService
            .notificationMarkAsRead(token, id)
            .collect(this)
    }

    override fun getNotificationList(
        token: String,
        page: Int,
        userId: String?,
        module: String?,
        status: String
    ): Flow<ViewState<GetNotificationListResponseModel>> = flow {
        // The request body carries userId, module and status, and page goes as a separate
        // argument.
        retrofitService.getNotificationList(token, CommonModel.GetNotificationListRequest(userId, module, status), page)
            .also { response ->
                response.onEach { viewState ->

                    when (viewState) {
                        is ResultError -> emit(ResultError(viewState.exception))
                        is LoadingState -> emit(LoadingState(viewState.isLoading))
                        is ResultSuccess -> {
                            val model = notificationMapper.mapFromEntity(viewState.data)
                            emit(ResultSuccess(data = model))
                        }
                    }
                }.collect()
            }
    }

    /**
     * Flattens the nested delete groups into a single list of GetDeleteListModel. Each item's type
     * is its group index.
     */
    class DeleteUserNetworkCollector<T>(
        private val responseMapper: EntityMapper,
        private val downStreamCollector: FlowCollector<ViewState<T>>,
    ) : FlowCollector<ViewState<GetDeleteListNetworkResponse>> {
        override suspend fun emit(value: ViewState<GetDeleteListNetworkResponse>) = when (value) {
            is ResultError -> downStreamCollector.emit(ResultError(value.exception))
            is LoadingState -> downStreamCollector.emit(LoadingState(value.isLoading))
            is ResultSuccess -> {
                val models = arrayListOf<GetDeleteListModel>()
                // Every item is inserted at its own index within its group, not appended. Later
                // groups are therefore placed ahead of earlier ones, and an index past the current
                // list size throws IndexOutOfBoundsException. For example, groups of sizes 2 and 2
                // give group 1 items at positions 0 and 1, with group 0 items after them.
                responseMapper.mapFromEntity(value.data).data.forEachIndexed { indexDeleteList, deleteList ->
                    deleteList.list.forEachIndexed { index, value ->
                        models.add(
                            index, GetDeleteListModel(
                                deleteDetails = if (indexDeleteList == 0) {
                                    (index * deleteList.list.size) + indexDeleteList
                                } else indexDeleteList,
                                icon = value.icon,
                                deleteMessage = value.deleteMessage,
                                status = value.status,
                                title = value.title,
                                type = indexDeleteList
                            )
                        )
                    }
                }
                // An empty mapped list still emits a success, with an empty models list.
                downStreamCollector.emit(
                    ResultSuccess(
                        data = GetDeleteListResponse(
                        models = models
                    )
                    )
                )
            }
        }

    }

}
