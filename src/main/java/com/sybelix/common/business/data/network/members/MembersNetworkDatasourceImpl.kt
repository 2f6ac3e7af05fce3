/*
 * Exposes the members network calls as cold flows. Each method wraps the matching Retrofit service
 * flow in flow { } and collects it into a per-call mapper bound to the new flow's own collector,
 * so every value the mapper produces is re-emitted to the caller. Nothing is called until the
 * returned flow is collected, and collecting it again calls the service method again.
 * Business-unit lists are converted through mapBusinessUnits on this same instance, while member
 * lists go through a filtering collector instead of a mapper.
 */
package com.sybelix.common.business.data.network.members

import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.changeBusinessUnit.ChangeBusinessUnitRequest
import com.sybelix.common.datasource.network.models.getManagers.GetManagersNetworkRequest
import com.sybelix.common.datasource.network.models.members.activateDeactivate.ActivateDeactivateMemberRequest
import com.sybelix.common.datasource.network.models.members.approveReject.ApproveRejectMemberRequest
import com.sybelix.common.datasource.network.models.members.inviteMember.InviteMemberRequest
import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import app.result.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.businessunit3.BusinessUnitListResponse
import app.businessunit3.LocationBUL
import com.sybelix.common.datasource.network.models.businessUnitList.Data

/**
 * The only field is the Retrofit service, and every method passes token to it unchanged.
 */
class MembersNetworkDatasourceImpl constructor(
    private val retrofitService: CommonRetrofitService
) : MembersDataSource {
    //region Members
    /*======ACTIVATE/DEACTIVATE=======*/
    override fun activateDeactivateMember(
        token: String,
        id: String,
        request: ActivateDeactivateMemberRequest
    ): Flow<ViewState> = flow {
        // Passing this hands the mapper the flow's own FlowCollector, so the mapper emits from the
        // collecting coroutine, as flow { } requires.
        retrofitService.activateDeactivateMember(token, id, request).collect(
            ActivateDeactivateMemberMapper(
                this
            )
        )
    }

    /*======APPROVE/REJECT=======*/
    override fun approveRejectMember(
        token: String,
        id: String,
        request: ApproveRejectMemberRequest
    ): Flow<ViewState> = flow {
        retrofitService.approveRejectMember(token, id, request).collect(
            ApproveRejectMemberMapper(
                this
            )
        )
    }

    /*======CANCEL INVITE=======*/
    override fun cancelInvite(
        token: String,
        id: String
    ): Flow<ViewState> = flow {
        // cancelInvite sends no request body, only the token and id as given.
        retrofitService.cancelInvite(token, id).collect(
            CancelInviteMapper(
                this
            )
        )
    }

    /*======CHANGE BUSINESS UNIT=======*/
    override fun changeBusinessUnit(
        token: String,
        request: ChangeBusinessUnitRequest
    ): Flow<ViewState> = flow {
        retrofitService.changeBusinessUnit(token, request).collect(
            ChangeBusinessUnitMapper(this)
        )
    }


    /*======getAllBusinessUnits=======*/
    override fun getAllBusinessUnits(
        token: String,
        businessId: String
    ): Flow<ViewState> = flow {
        // The qualified this is needed because a plain this inside flow { } is the FlowCollector,
        // not the datasource.
        retrofitService.getAllBusinessUnits(token, businessId)
            .collect(BusinessUnitListMapper(this, this@MembersNetworkDatasourceImpl))
    }

    /*======getManagers=======*/
    override fun getManagers(
        token: String,
        request: GetManagersNetworkRequest
    ): Flow<ViewState> = flow {
        // On success, only the managers response's data field is emitted, not the whole response.
        retrofitService.getManagers(token, request).collect(
            ManagersListMapper(
                this
            )
        )
    }

    /*======getMemberDetails=======*/
    override fun getMemberDetails(
        token: String,
        id: String
    ): Flow<ViewState> = flow {
        retrofitService.getMemberDetails(token, id).collect(
            MemberDetailsMapper(this)
        )
    }

    /*======GetMembers=======*/
    override fun getMembers(
        token: String,
        type: String?,
        businessId: String,
        name: String,
        sortBy: String
    ): Flow<Any?> = flow {
        // Unlike the other calls, this returns Flow<Any?> and collects through
        // FilteringFlowCollector from the commodities package, with the argument 2 passed as is.
        // The nullable type goes to the service unchanged.
        retrofitService.getMembers(
            token,
            type,
            businessId,
            name,
            sortBy
        ).collect(FilteringFlowCollector(this, 2))
    }

    /*======InviteMember=======*/
    override fun inviteMember(
        token: String,
        request: InviteMemberRequest
    ): Flow<ViewState> = flow {
        retrofitService.inviteMember(token, request).collect(
            InviteMemberMapper(
                this
            )
        )
    }


    /*======ReInvite=======*/
    override fun reInvite(
        token: String,
        mobile: String
    ): Flow<ViewState> = flow {
        // The log call runs each time the flow is collected, before the service is called.
        logging.Logger.log()
        retrofitService.reInvite(token, mobile).collect(
            ReInviteMemberMapper(this)
        )
    }
    //endregion Members

    /**
     * Network business units to the units the screens and preferences keep; a missing
     * coordinate becomes an empty string.
     */
    fun mapBusinessUnits(units: List<Data>): List<BusinessUnitListResponse> = units.map { unit ->
        BusinessUnitListResponse(
            unit.businessId,
            unit.businessUnitCode,
            unit.id,
            unit.location?.map { LocationBUL(it.lat.orEmpty(), it.long.orEmpty()) },
            unit.name
        )
    }

}
