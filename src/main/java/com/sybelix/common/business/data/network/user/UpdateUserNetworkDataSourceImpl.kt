/*
 * Adapts the user endpoints of CommonRetrofitService into flows of result states for callers. Each
 * method returns a cold flow that, when collected, collects the matching service flow and converts
 * each upstream state before re-emitting it. Success payloads are cast to the expected network
 * type and turned into app models by typeToken or errorMapper. Other states either pass through
 * unchanged or, for deactivation and referral, are narrowed to success and error only.
 */
package com.sybelix.common.business.data.network.user

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadResponse
import com.sybelix.common.datasource.network.models.users.DeactivateUser
import com.sybelix.common.datasource.network.models.users.UserNetworkResponse
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.common.datasource.network.models.users.UserNetworkRequest
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import kotlinx.coroutines.flow.flow
import mapper.ImageUploadMapper
import app.result.ResultError
import app.result.ResultSuccess

/**
 * typeToken converts user bodies and errorMapper converts upload bodies; this class holds no state
 * of its own between calls.
 */
class UpdateUserNetworkDataSourceImpl(
    private val commonRetrofitService: CommonRetrofitService,
    private val typeToken: CommonNetworkMappers,
    private val errorMapper: ImageUploadMapper
) : UserNetworkDataSource {


    override fun getUser(token: String) = flow {
        commonRetrofitService.getUser(token)
            .collect {
                val state = when (it) {
                    is ResultSuccess -> {
                        val entity = (it.data as UserNetworkResponse)
                        val responseStatusCode = entity.message
                        // A success counts only when the message equals "success". Any other
                        // message becomes a ResultError carrying that text, and a null message
                        // gives a null state.
                        if (responseStatusCode == "success") {
                            val mapper = typeToken
                            // The screens read the user model itself from a success.
                            val responseData = mapper.toUserModel(entity)
                            responseStatusCode?.let { ResultSuccess(responseData) }
                        } else {
                            responseStatusCode?.let { it1 -> ResultError(Exception(it1)) }
                        }
                    }
                    else -> {
                        // Every state that is not a success is forwarded unchanged.
                        it
                    }
                }
                // A null state, such as one from a null message above, is skipped, so that
                // upstream value produces no emission.
                state?.let { it1 -> emit(it1) }
            }

    }

    /**
     * Unlike getUser, the message text is not compared, so any success body is mapped to a user
     * model. A null message still drops the result without emitting.
     */
    override fun updateUser(token: String, request: UserNetworkRequest) = flow {
        commonRetrofitService.updateUser(token, request)
            .collect {
                val state = when (it) {
                    is ResultSuccess -> {
                        val entity = (it.data as UserNetworkResponse)
                        val responseStatusCode = entity.message
                        val mapper = typeToken
                        val responseData = mapper.toUserModel(entity)
                        responseStatusCode?.let { ResultSuccess(responseData) }


                    }
                    else -> {
                        it
                    }
                }
                state?.let { it1 -> emit(it1) }
            }
    }

    override fun deactivateUser(token: String) = flow {
        commonRetrofitService.deactivateUser(token)
            .collect { resultState ->
                if (resultState is ResultSuccess) {
                    val data = (resultState?.data as DeactivateUser)
                    val value = data.message

                    // The caller receives only the server's message string, not the DeactivateUser
                    // body.
                    emit(ResultSuccess(value))
                } else if (resultState is ResultError) {

                    // The upstream exception is passed on, so the failure cause is visible
                    // downstream.
                    val error = ResultError(
                        exception = resultState.exception
                    )

                    emit(error)
                }
            }
    }

    override fun updateRefer(token: String, referral: String) = flow {
        // As in deactivateUser, other upstream states are dropped. The success data is forwarded
        // as it stands, without a cast.
        commonRetrofitService.updateRefer(token, referral)
            .collect { resultState ->
                if (resultState is ResultSuccess) {
                    // The server answers a plain body; a success is all the caller learns.
                    emit(ResultSuccess(resultState.data))
                } else if (resultState is ResultError) {

                    // As with deactivation, the error carries the upstream exception.
                    val error = ResultError(
                        exception = resultState.exception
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
                        // The cast assumes the service's success data is an ImageUploadResponse;
                        // any other type throws ClassCastException inside the flow.
                        val data = (it.data as ImageUploadResponse)
                        // Only the uploaded image's url is passed on.
                        val responseData = errorMapper.toUploadedImage(data)
                        ResultSuccess(responseData)

                    }
                    else -> {
                        // Non-success states pass through unchanged, so errors and any other
                        // states reach the caller as they were.
                        it
                    }
                }
                state?.let { it1 -> emit(it1) }
            }
    }
}
