package com.sybelix.common.business.data.network.user

import com.sybelix.common.business.data.network.common.BaseResponse
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.common.datasource.network.models.users.UserNetworkRequest
import com.google.common.reflect.CommonNetworkMappers as r_2
import kotlinx.coroutines.flow.flow
import mapper.ImageUploadMapper
import app.result.ResultError
import app.result.ResultSuccess

class UpdateUserNetworkDataSourceImpl(
    private val commonRetrofitService: CommonRetrofitService,
    private val typeToken: r_2,
    private val errorMapper: ImageUploadMapper
) : UserNetworkDataSource {


    override fun getUser(token: String) = flow {
        commonRetrofitService.getUser(token)
            .collect {
                val state = when (it) {
                    is ResultSuccess -> {
                        val entity = (it.data as BaseResponse<UserNetworkResponse>)
                        val responseStatusCode = entity.message
                        // Only the exact message "success" produces user data. Any other non-null
                        // message becomes an error whose text is that message.
                        if (responseStatusCode == "success") {
                            val mapper = typeToken
                            val responseData =
                                mapper.mapTo<MainUserNetworkResponse>(entity.data.user)
                            responseStatusCode?.let { it1 ->
                                ResultSuccess(
                                    UserResponse(
                                        apiStatus = it1,
                                        userModel = responseData,
                                        address = entity.data.address,
                                        lang = if (entity.data.user.selected_lang.isNullOrEmpty()) "en" else entity.data.user.selected_lang,
                                        refer_by = if (entity.data.user.refer_by.isNullOrEmpty()) "" else entity.data.user.refer_by,
                                        region = if (entity.data.user.region.isNullOrEmpty()) "" else entity.data.user.region,
                                        roles = entity.data.user.roles
                                    )
                                )
                            }
                        } else {
                            responseStatusCode?.let { it1 -> ResultError(Exception(it1)) }
                        }
                    }
                    else -> {
                        // Every state that is not a success is forwarded through this cast
                        // unchanged.
                        it as ResultError
                    }
                }
                // A null status message gives a null state, so nothing is emitted for that result
                // and the flow just waits for the next one.
                state?.let { it1 -> emit(it1) }
            }

    }

    override fun updateUser(token: String, request: UserNetworkRequest) = flow {
        commonRetrofitService.updateUser(token, request)
            .collect {
                val state = when (it) {
                    is ResultSuccess -> {
                        // The status message is read before mapping, and the response is wrapped
                        // only when that message is non-null.
                        val entity = (it.data as BaseResponse<UpdateUserResponse>)
                        val responseStatusCode = entity.message
                        val mapper = typeToken
                        val responseData =
                            mapper.mapTo<UserNetworkResponse>(entity.data)
                        responseStatusCode?.let { it1 ->
                            ResultSuccess(
                                UserResponse(
                                    apiStatus = it1,
                                    userModel = responseData.user,
                                    lang = request.preferred_language.toString()
                                )
                            )
                        }


                    }
                    else -> {
                        it as ResultError
                    }
                }
                // As in getUser, a null status message means no emission for this result.
                state?.let { it1 -> emit(it1) }
            }
    }

    override fun deactivateUser(token: String) = flow {
        commonRetrofitService.deactivateUser(token)
            .collect { resultState ->
                if (resultState is ResultSuccess) {
                    // The success payload is cast to the deactivate response, and only its inner
                    // message is passed on.
                    val data = (resultState?.data as BaseResponse<DeactivateMessageResponse>)
                    val value = data.data.message

                    emit(ResultSuccess(DeactivateMessageObject(value)))
                } else if (resultState is ResultError) {

                    // The upstream exception is dropped. Callers receive an Exception with no
                    // message, so the failure cause is not visible downstream.
                    val error = ResultError(
                        exception = Exception()
                    )

                    emit(error)
                }
            }
    }

    override fun updateRefer(token: String, referral: String) = flow {
        commonRetrofitService.getMembers(token, referral)
            .collect { resultState ->
                if (resultState is ResultSuccess) {
                    val data = (resultState?.data as BaseResponse<ReferNetworkResponse>)
                    val responseData =
                        ReferResponse(
                            apiStatus = data.message.toString(),
                            refers = data.data.refers.toString()
                        )
                    emit(ResultSuccess(responseData))
                } else if (resultState is ResultError) {

                    // As with deactivation, the error carries no message or cause from upstream.
                    val error = ResultError(
                        exception = Exception()
                    )

                    emit(error)
                }
            }
    }


    override fun uploadImageFile(token: String, uploadRequest: ImageUploadRequest) = flow {
        commonRetrofitService.uploadImageFile(token, uploadRequest)
            .collect {
                val state = when (it) {
                    is ResultSuccess -> {
                        val data = (it.data as BaseResponse<ImageUploadNetworkResponse>)
                        // A null path becomes the text "null" through toString, so callers cannot
                        // tell it apart from a real path by nullness.
                        val responseData = ImageUploadResponse(
                            apiStatus = data.message.toString(),
                            path = data.data.path.toString()
                        )
                        ResultSuccess(responseData)

                    }
                    else -> {
                        // Non-success states are forwarded as they are.
                        it as ResultError
                    }
                }
                state?.let { it1 -> emit(it1) }
            }
    }
}
