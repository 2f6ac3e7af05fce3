/*
 * Exposes member-management calls as cold flows. Each method wraps the matching
 * `MembersDataSource` call in a `flow` builder and collects it into a per-call collector that
 * emits into that builder, so results reach whoever collects the returned flow. Nothing runs until
 * collection, and each new collection calls the data source again. Most methods yield `ViewState`,
 * while `getMembers` yields paging data instead.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.members.MembersDataSource
import com.sybelix.common.datasource.network.models.getManagers.GetManagersNetworkRequest
import com.sybelix.common.datasource.network.models.members.activateDeactivate.ActivateDeactivateMemberRequest
import com.sybelix.common.datasource.network.models.members.approveReject.ApproveRejectMemberRequest
import com.sybelix.common.datasource.network.models.members.inviteMember.InviteMemberRequest

import app.result.ViewState
import androidx.paging.PagingData
import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import com.sybelix.common.datasource.network.models.changeBusinessUnit.ChangeBusinessUnitRequest
import com.sybelix.common.datasource.network.models.members.members.ResultItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MemberRepository constructor(
    private val membersNetworkDataSource: MembersDataSource,
) {

    /**
     * `run` only returns the flow built inside it. `this@flow` is the builder's own collector, and
     * collecting the source in the same coroutine keeps the builder's rule that emissions come
     * from the collecting coroutine.
     */
    fun activateDeactivateMember(
        token: String,
        id: String, request: ActivateDeactivateMemberRequest?,
    ): Flow<ViewState> =
        run {
            flow {
                // Failures thrown by the data source or by its flow are not caught here, so they
                // reach the collector of the returned flow.
                membersNetworkDataSource.activateDeactivateMember(token, id, request)
                    .collect(ActivateDeactivateMemberCollector(this@flow))
            }
        }


    fun approveRejectMember(
        token: String,
        id: String, request: ApproveRejectMemberRequest?,
    ): Flow<ViewState> =
        run {
            flow {
                membersNetworkDataSource.approveRejectMember(token, id, request)
                    .collect(MemberApproveRejectFlowMapper(this@flow))
            }
        }

    fun cancelInvite(
        token: String,
        id: String,
    ): Flow<ViewState> =
        run {
            flow {
                membersNetworkDataSource.cancelInvite(token, id)
                    .collect(MemberCancelInviteFlowMapper(this@flow))
            }
        }

    fun changeBusinessUnit(
        token: String,
        profileId: String, businessIds: ArrayList<String>,
    ): Flow<ViewState> =
        run {
            flow {
                // The request body is built here from `profileId` and `businessIds`. The list is
                // passed as given, with no check for empty or duplicate ids.
                membersNetworkDataSource.changeBusinessUnit(token, ChangeBusinessUnitRequest(profileId, businessIds))
                    .collect(MemberChangeBusinessUnitFlowMapper(this@flow))
            }
        }

    fun getAllBusinessUnits(
        token: String?,
        id: String?,
    ): Flow<ViewState> =
        run {
            flow {
                // A null `token` or `id` is forwarded unchanged, so how null is handled depends on
                // the data source.
                membersNetworkDataSource.getAllBusinessUnits(token, id)
                    .collect(MemberBusinessUnitsFlowMapper(this@flow))
            }
        }

    fun getManagers(
        token: String,
        request: GetManagersNetworkRequest,
    ): Flow<ViewState> =
        run {
            flow {
                membersNetworkDataSource.getManagers(token, request)
                    .collect(ManagersCollector(this@flow))
            }
        }

    fun getMemberDetails(
        token: String,
        id: String,
    ): Flow<ViewState> =
        run {
            flow {
                membersNetworkDataSource.getMemberDetails(token, id)
                    .collect(MemberDetailsFlowCollector(this@flow))
            }
        }


    fun getMembers(
        token: String,
        type: String,
        businessId: String,
        status:String?,
        search:String?
    ): Flow<PagingData<ResultItem>> =
        run {
            flow {
                // Unlike the other methods, this one emits `PagingData<ResultItem>`, so its
                // collector forwards paging data rather than `ViewState`. `status` and `search`
                // may be null and are passed through as they are.
                membersNetworkDataSource.getMembers(token,type,businessId,status,search)
                    .collect(FilteringFlowCollector(this@flow, 11))
            }
        }


    fun inviteMember(
        token: String,
        request: InviteMemberRequest,
    ): Flow<ViewState> =
        run {
            flow {
                membersNetworkDataSource.inviteMember(token,request)
                    .collect(InviteMemberFlowCollector(this@flow))
            }
        }

    fun reInvite(
        token: String,
        mobile : String,
    ): Flow<ViewState> =
        run {
            flow {
                membersNetworkDataSource.reInvite(token,mobile)
                    .collect(ReInviteFlowMapper(this@flow))
            }
        }
}
