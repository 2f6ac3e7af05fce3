package com.sybelix.common.business.data.network.members;

import com.sybelix.common.datasource.network.models.changeBusinessUnit.ChangeBusinessUnitRequest;
import com.sybelix.common.datasource.network.models.getManagers.GetManagersNetworkRequest;
import com.sybelix.common.datasource.network.models.members.activateDeactivate.ActivateDeactivateMemberRequest;
import com.sybelix.common.datasource.network.models.members.approveReject.ApproveRejectMemberRequest;
import com.sybelix.common.datasource.network.models.members.inviteMember.InviteMemberRequest;

import kotlinx.coroutines.flow.Flow;

/**
 * Team member calls. Each returns a cold flow of the states the member screens collect (loading,
 * success, error), as MembersNetworkDatasourceImpl emits them.
 */
public interface MembersDataSource {
    Flow<Object> activateDeactivateMember(String token, String id, ActivateDeactivateMemberRequest request);

    Flow<Object> approveRejectMember(String token, String id, ApproveRejectMemberRequest request);

    Flow<Object> cancelInvite(String token, String id);

    Flow<Object> changeBusinessUnit(String token, ChangeBusinessUnitRequest request);

    Flow<Object> getAllBusinessUnits(String token, String businessId);

    Flow<Object> getManagers(String token, GetManagersNetworkRequest request);

    Flow<Object> getMemberDetails(String token, String id);

    Flow<Object> getMembers(String token, String type, String businessId, String name, String sortBy);

    Flow<Object> inviteMember(String token, InviteMemberRequest request);

    Flow<Object> reInvite(String token, String mobile);
}
