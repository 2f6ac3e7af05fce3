package com.sybelix.common.business.data.network.members

import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.changeBusinessUnit.ChangeBusinessUnitRequest
import com.sybelix.common.datasource.network.models.getManagers.GetManagersNetworkRequest
import com.sybelix.common.datasource.network.models.members.activateDeactivate.ActivateDeactivateMemberRequest
import com.sybelix.common.datasource.network.models.members.approveReject.ApproveRejectMemberRequest
import com.sybelix.common.datasource.network.models.members.inviteMember.InviteMemberRequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import mapper.MemberDataMapper
import app.result2.Resource
import app.result.ViewState

/**
 * Wraps each network call in a cold flow; nothing is requested until a collector starts, and each
 * collection repeats the request.
 */
class MembersNetworkDatasourceImpl(
    private val commonRetrofitService: CommonRetrofitService,
    private val dataMapper: MemberDataMapper?,
) : MembersDataSource {

    /**
     * Emits loading, then either the error or the unwrapped member data, and then loading false.
     * The response envelope is dropped and only its data field is passed on.
     */
    override fun getMembers(
        token: String,
        type: String,
        businessId: String,
        filter: String?,
        sortby: String?
    ): Flow<ViewState<MembersBusinessEntity>> {
        return flow {
            emit(ViewState.LoadingState(true))
            when (
                val memberResponse =
                    getNetworkData { commonRetrofitService.getMyMembers(token, type, businessId, filter, sortby) }
            ) {
                is ViewState.ResultError -> {
                    emit(ViewState.ResultError(memberResponse.exception))
                    emit(ViewState.LoadingState(false))
                }
                is ViewState.LoadingState -> {
                    emit(ViewState.LoadingState(true))
                }
                is ViewState.ResultSuccess -> {
                    emit(ViewState.ResultSuccess(memberResponse.data.data))
                    emit(ViewState.LoadingState(false))
                }
            }
        }
    }

    /**
     * Unlike the other calls here, the successful unit list goes through dataMapper before it is
     * emitted. dataMapper is nullable and is force-unwrapped, so a null mapper throws inside the
     * flow, but only on success.
     */
    override fun getAllBusinessUnits(
        token: String?,
        search: String?
    ): Flow<ViewState<BusinessUnitEntity>> {
        return flow {
            emit(ViewState.LoadingState(true))
            when (val unitsList = getNetworkData { commonRetrofitService.searchUnitsInMember(token, search) }) {
                is ViewState.ResultError -> {
                    emit(ViewState.ResultError(unitsList.exception))
                    emit(ViewState.LoadingState(false))
                }
                is ViewState.LoadingState -> {
                    emit(ViewState.LoadingState(true))
                }
                is ViewState.ResultSuccess -> {
                    // The cast makes the mapped list fit the declared element type BusinessEntity;
                    // it is not checked at runtime because of erasure.
                    emit(
                        ViewState.ResultSuccess(dataMapper!!.mapToUnitEntityList(unitsList.data.data)) as ViewState.ResultSuccess
                    )
                    emit(ViewState.LoadingState(false))
                }
            }
        }
    }

    /**
     * Only the message of the server response is kept, wrapped in SuccessResponse.
     */
    override fun changeBusinessUnit(
        token: String,
        request: ChangeBusinessUnitRequest?
    ): Flow<Resource<SuccessResponse>> {
        return flow {
            emit(Resource.LoadingState(true))
            when (
                val changeUnitById =
                    getNetworkData { commonRetrofitService.changeMemberUnit(token, request) }
            ) {
                is Resource.Error -> {
                    emit(Resource.Error(changeUnitById.exception))
                    emit(Resource.LoadingState(false))
                }
                is Resource.LoadingState -> {
                    emit(Resource.LoadingState(true))
                }
                is Resource.Success -> {
                    emit(
                        Resource.Success(
                            SuccessResponse(changeUnitById.data.message)
                        )
                    )
                    emit(Resource.LoadingState(false))
                }
            }
        }
    }

    /**
     * A successful invite carries no payload; Unit only signals completion.
     */
    override fun inviteMember(
        token: String?,
        request: InviteMemberRequest?
    ): Flow<Resource<Unit>> {
        return flow {
            emit(Resource.LoadingState(true))
            when (
                val inviteMemberResponseModel =
                    getNetworkData { commonRetrofitService.sendMemberInvite(token, request) }
            ) {
                is Resource.Error -> {
                    emit(Resource.Error(inviteMemberResponseModel.exception))
                    emit(
                        Resource.LoadingState(false)
                    )
                }
                is Resource.LoadingState -> {
                    emit(Resource.LoadingState(true))
                }
                is Resource.Success -> {
                    emit(Resource.Success(Unit))
                    emit(
                        Resource.LoadingState(false)
                    )
                }
            }
        }
    }

    override fun cancelInvite(
        token: String,
        id: String
    ): Flow<Resource<Unit>> {
        return flow {
            emit(Resource.LoadingState(true))
            val inviteMemberResponseModel =
                getNetworkData { commonRetrofitService.cancelInvite(token, id) }
            when (inviteMemberResponseModel) {
                is Resource.Error -> {
                    emit(Resource.Error(inviteMemberResponseModel.exception))
                    emit(
                        Resource.LoadingState(false)
                    )
                }
                is Resource.LoadingState -> {
                    emit(Resource.LoadingState(true))
                }
                is Resource.Success -> {
                    emit(Resource.Success(Unit))
                    emit(
                        Resource.LoadingState(false)
                    )
                }
            }
        }
    }

    /**
     * This is the only call here that emits no loading true first. Collectors see loading false
     * only after the result arrives.
     */
    override fun reInvite(
        token: String,
        mobile: String
    ): Flow<Resource<Unit>> {
        return flow {
            val inviteMemberResponseModel =
                getNetworkData { commonRetrofitService.reInvite(token, mobile) }
            when (inviteMemberResponseModel) {
                is Resource.Error -> {
                    emit(Resource.Error(inviteMemberResponseModel.exception))
                    emit(
                        Resource.LoadingState(false)
                    )
                }
                is Resource.LoadingState -> {
                    emit(Resource.LoadingState(true))
                }
                is Resource.Success -> {
                    emit(Resource.Success(Unit))
                    emit(
                        Resource.LoadingState(false)
                    )
                }
            }
        }
    }

    override fun activateDeactivateMember(
        token: String,
        id: String,
        request: ActivateDeactivateMemberRequest
    ): Flow<Resource<Unit>> {
        return flow {
            emit(Resource.LoadingState(true))
            when (
                val inviteMemberResponseModel = getNetworkData {
                    commonRetrofitService.activateDeactivateMember(token, id, request)
                }
            ) {
                is Resource.Error -> {
                    emit(Resource.Error(inviteMemberResponseModel.exception))
                    emit(Resource.LoadingState(false))
                }
                is Resource.LoadingState -> {
                    emit(Resource.LoadingState(true))
                }
                is Resource.Success -> {
                    emit(Resource.Success(Unit))
                    emit(Resource.LoadingState(false))
                }
            }
        }
    }

    override fun approveRejectMember(
        token: String,
        id: String,
        request: ApproveRejectMemberRequest
    ): Flow<Resource<Unit>> {
        return flow {
            emit(Resource.LoadingState(true))
            when (
                val responseModel = getNetworkData {
                    commonRetrofitService.approveRejectMember(token, id, request)
                }
            ) {
                is Resource.Error -> {
                    emit(Resource.Error(responseModel.exception))
                    emit(Resource.LoadingState(false))
                }
                is Resource.LoadingState -> {
                    emit(Resource.LoadingState(true))
                }
                is Resource.Success -> {
                    emit(Resource.Success(Unit))
                    emit(Resource.LoadingState(false))
                }
            }
        }
    }

    /**
     * Details are mapped through dataMapper, which is force-unwrapped, so a null mapper throws
     * here only when the call succeeds.
     */
    override fun getMemberDetails(
        token: String,
        id: String
    ): Flow<Resource<MemberDetailsDomainModel>> {
        return flow {
            emit(Resource.LoadingState(true))
            when (val memberDetails = getNetworkData { commonRetrofitService.getMemberDetails(token, id) }) {
                is Resource.Error -> {
                    emit(Resource.Error(memberDetails.exception))
                    emit(Resource.LoadingState(false))
                }
                is Resource.LoadingState -> {
                    emit(Resource.LoadingState(true))
                }
                is Resource.Success -> {
                    emit(Resource.Success(dataMapper!!.mapToMemberDetails(memberDetails.data.data)))
                    emit(Resource.LoadingState(false))
                }
            }
        }
    }

    /**
     * Token and request are nullable and are passed to the service unchanged.
     */
    override fun getManagers(
        token: String?,
        request: GetManagersNetworkRequest?
    ): Flow<Resource<GetManagerList>> {
        return flow {
            emit(Resource.LoadingState(true))
            val managersListResponse = getNetworkData {
                commonRetrofitService.getManagers(token, request)
            }
            when (managersListResponse) {
                is Resource.Error -> {
                    emit(Resource.Error(managersListResponse.exception))
                    emit(
                        Resource.LoadingState(false)
                    )
                }
                is Resource.LoadingState -> {
                    emit(Resource.LoadingState(true))
                }
                is Resource.Success -> {
                    emit(
                        Resource.Success(dataMapper!!.mapToRespData(managersListResponse.data.data))
                    )
                    emit(
                        Resource.LoadingState(false)
                    )
                }
            }
        }
    }
}
