/*
 * Declares the team member operations. Each takes the session token as its first argument and
 * returns a flow that the member screens collect. Requests are passed as model objects or plain
 * string ids.
 */
package com.sybelix.common.business.data.network.members;

import com.sybelix.common.datasource.network.models.changeBusinessUnit.ChangeBusinessUnitRequest;
import com.sybelix.common.datasource.network.models.getManagers.GetManagersNetworkRequest;
import com.sybelix.common.datasource.network.models.members.activateDeactivate.ActivateDeactivateMemberRequest;
import com.sybelix.common.datasource.network.models.members.approveReject.ApproveRejectMemberRequest;
import com.sybelix.common.datasource.network.models.members.inviteMember.InviteMemberRequest;

import app.result.ViewState;
import kotlinx.coroutines.flow.Flow;

/**
 * Team member calls. Each returns a cold flow of the states the member screens collect (loading,
 * success, error), as MembersNetworkDatasourceImpl emits them.
 */
public interface MembersDataSource {
    Flow<ViewState> activateDeactivateMember(String token, String id, ActivateDeactivateMemberRequest request);

    Flow<ViewState> approveRejectMember(String token, String id, ApproveRejectMemberRequest request);

    Flow<ViewState> cancelInvite(String token, String id);

    Flow<ViewState> changeBusinessUnit(String token, ChangeBusinessUnitRequest request);

    Flow<ViewState> getAllBusinessUnits(String token, String businessId);

    Flow<ViewState> getManagers(String token, GetManagersNetworkRequest request);

    Flow<ViewState> getMemberDetails(String token, String id);

    /**
     * This flow is typed Object rather than ViewState, so collectors must cast what they receive.
     * It filters by type, business, name and sort key.
     */
    Flow<Object> getMembers(String token, String type, String businessId, String name, String sortBy);

    Flow<ViewState> inviteMember(String token, InviteMemberRequest request);

    /**
     * Re-sends an invite by mobile number, not by member id.
     */
    Flow<ViewState> reInvite(String token, String mobile);
}
