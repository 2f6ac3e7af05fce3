/*
 * Exposes user-account calls as cold flows. Each method collects one `UserNetworkDataSource` flow
 * into a collector that emits into the enclosing `flow` builder, so every collection of the result
 * makes a fresh call. Nullable tokens and arguments are passed through unchecked.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.user.UserNetworkDataSource
import com.sybelix.common.datasource.network.models.users.UserNetworkRequest
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest

import app.result.ViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserRepository constructor(
    private val updateUserNetworkDataSource: UserNetworkDataSource,
){
    fun deactivateUser(
        token: String?,
    ): Flow<ViewState> =
        run {
            flow {
                updateUserNetworkDataSource.deactivateUser(token)
                    .collect(DeactivateUserFlowCollector(this@flow))
            }
        }

    fun getUser(
        token: String?,
    ): Flow<ViewState> =
        run {
            flow {
                updateUserNetworkDataSource.getUser(token)
                    .collect(UserFlowCollector(this@flow))
            }
        }

    fun updateRefer(
        token: String?,
        referralCode :String?,
    ): Flow<ViewState> =
        run {
            flow {
                // `referralCode` may be null and goes to the data source unchanged.
                updateUserNetworkDataSource.updateRefer(token,referralCode)
                    .collect(ReferUpdateFlowCollector(this@flow))
            }
        }

    fun updateUser(
        token: String?,
        request : UserNetworkRequest?,
    ): Flow<ViewState> =
        run {
            flow {
                updateUserNetworkDataSource.updateUser(token,request)
                    .collect(UpdateUserFlowMapper(this@flow))
            }
        }

    /**
     * With no declared return type, `flow<ViewState>` fixes the element type. Here `this` is the
     * builder's collector, the same object the other methods name as `this@flow`.
     */
    fun uploadImageFile(
        token: String,
        imageUploadRequest: ImageUploadRequest
    ) = flow<ViewState> {
        updateUserNetworkDataSource.uploadImageFile(token, imageUploadRequest)
            .collect(UploadImageFlowMapper(this))
    }
}
